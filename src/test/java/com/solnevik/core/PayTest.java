/*
 * Exercises UnionSDK.pay after a full login: an account whose identity is already bound goes
 * straight to WebActivity, one without is stopped by RealNameDialog, and pay before onLoginRsp
 * fails. The pay page is checked through the URL its WebView last loaded. Payment success is
 * simulated by calling the page's JavaScript interface object directly, as the page's script
 * would. Answers are caught in SdkTestBase's Result callbacks and awaited while the main looper
 * runs.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.constants.CurrencyCode;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.ui.BindTelInstructionActivity;
import com.solnevik.core.ui.RealNameDialog;
import com.solnevik.core.ui.WebActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/** pay through UnionSDK against the stand-in: the real-name dialog, the H5 pay page and its result. */
public class PayTest extends SdkTestBase {

    /**
     * A fixed order whose fields the tests find again in the pay URL; for example total_charge 600
     * is expected as the query value 600, and CurrencyCode.THP as currency_code THB.
     */
    private static PayInfo order() {
        PayInfo payInfo = new PayInfo();
        payInfo.setOut_trade_no("T100");
        payInfo.setProduct_id("p60");
        payInfo.setProduct_name("60钻石");
        payInfo.setTotal_charge(600);
        payInfo.setCurrency_code(CurrencyCode.THP);
        payInfo.setGame_coin(60);
        payInfo.setRole_id("r1");
        payInfo.setRole_name("勇者");
        payInfo.setServer_id("s1");
        return payInfo;
    }

    /** login and onLoginRsp; the bind-phone prompt that follows for an account with no phone is taken. */
    private UnionUserInfo loggedIn(String account) {
        register(account, "pw");
        UnionUserInfo user = loginAndRsp(account, "pw");
        // startedScreen consumes the prompt's intent, so the next startedScreen in a test sees the
        // pay page and not this prompt; the prompt itself is left open.
        startedScreen(BindTelInstructionActivity.class);
        return user;
    }

    private static ShadowWebView webViewOf(WebActivity page) {
        // The WebView is found by its resource id name; its shadow remembers the last URL loaded
        // and the JavaScript interfaces added to it.
        return shadowOf((WebView) view(page.getWindow(), "webview"));
    }

    @Test
    public void boundIdentityOpensThePayPageWhoseSuccessReachesTheGame() {
        init();
        UnionUserInfo user = loggedIn("payer");
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", user.getAccess_token());
        params.put("real_name", "张三");
        params.put("id_card", "110101199001010011");
        Result<Object> bound = new Result<>();
        // Identity is bound directly over HTTP before pay, so the test expects no RealNameDialog
        // and the pay page at once.
        AccountHttpHelper.getInstance().identityBind(params, bound);
        bound.await();

        Result<Object> result = new Result<>();
        sdk.pay(activity, order(), result);
        WebActivity page = startedScreen(WebActivity.class);
        ShadowWebView shadow = webViewOf(page);
        // Each order field and the access token are checked by name in the query string.
        Uri url = Uri.parse(shadow.getLastLoadedUrl());
        assertEquals("T100", url.getQueryParameter("out_trade_no"));
        assertEquals("600", url.getQueryParameter("total_charge"));
        assertEquals("THB", url.getQueryParameter("currency_code"));
        assertEquals("勇者", url.getQueryParameter("role_name"));
        assertEquals(user.getAccess_token(), url.getQueryParameter("access_token"));

        ((WebActivity.PayJsInterface) shadow.getJavascriptInterface(WebActivity.JS_NAME)).paySuccess("支付成功");
        assertEquals("支付成功", result.await().value);
        assertTrue(result.onMainThread);
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutIdentityTheDialogCancelsOrBindsAndOpensThePayPage() {
        init();
        UnionUserInfo user = loggedIn("minor");

        Result<Object> cancelled = new Result<>();
        sdk.pay(activity, order(), cancelled);
        // The dialog follows an asynchronous identity check, so the test waits for it instead of
        // expecting it at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RealNameDialog);
        view(ShadowDialog.getLatestDialog().getWindow(), "dalan_btn_pay_cancel").performClick();
        // Cancel must end this pay through onFailure with the text 取消支付.
        assertEquals("取消支付", cancelled.await().failure);

        // reset forgets the cancelled dialog, so the wait below succeeds only on a newly shown
        // RealNameDialog.
        ShadowDialog.reset();
        sdk.pay(activity, order(), new Result<>());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RealNameDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) view(dialog.getWindow(), "zk_real_name_name")).setText("李四");
        ((TextView) view(dialog.getWindow(), "zk_real_name_id_card")).setText("110101200001010022");
        // Continue is expected to send the name and ID number to the server and then open the pay
        // page; the overview below proves they were stored for this token.
        view(dialog.getWindow(), "dalan_btn_pay_continue").performClick();
        Uri url = Uri.parse(webViewOf(startedScreen(WebActivity.class)).getLastLoadedUrl());
        assertEquals("T100", url.getQueryParameter("out_trade_no"));
        Result<UserCenter> overview = new Result<>();
        sdk.getUserInfo(user.getAccess_token(), overview);
        assertTrue(overview.await().value.getIs_bind_identity());
        // overview.value is read directly because await returned this same Result.
        assertEquals("李四", overview.value.getReal_name());
    }

    @Test
    public void payBeforeOnLoginRspFails() {
        init();
        Result<Object> result = new Result<>();
        sdk.pay(activity, order(), result);
        // With init done but no onLoginRsp the SDK has no union user id, so it must fail with this
        // message and start no screen.
        assertEquals("union_user_id can not be null", result.await().failure);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
