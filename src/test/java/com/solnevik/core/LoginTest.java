/*
 * Drives UnionSDK.login and onLoginRsp end to end against a PlatformServer on localhost, typing
 * into and clicking the SDK's screens by resource id name through the SdkTestBase helpers. Each
 * test starts from the new SDK, Activity and server that SdkTestBase builds, and all but the first
 * call init and register an account beforehand. The checks cover what reaches the game's callback,
 * what is stored in preferences and UserDao, and which screen is started next.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.ui.BindTelActivity;
import com.solnevik.core.ui.BindTelInstructionActivity;
import com.solnevik.core.ui.LoginActivity;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.PreferenceUtil;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** login, onLoginRsp's bind-phone prompt and the bind screen through UnionSDK against the stand-in. */
public class LoginTest extends SdkTestBase {

    @Test
    public void loginBeforeInitFails() {
        Result<LoginResponse> result = new Result<>();
        // Without init the failure is expected at once: it is read with no await, and no login
        // screen may have been started.
        sdk.login(activity, null, result);
        assertEquals("UnionSDK not init yet", result.failure);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginScreenDeliversTheAuthorizeCodeAndStoresTheAccount() {
        init();
        register("hero", "pw1");
        Result<LoginResponse> result = new Result<>();
        sdk.login(activity, null, result);
        // submitLogin waits for the LoginActivity, fills it and clicks enter; the callback comes
        // only after the server's reply, hence the await below.
        LoginActivity screen = submitLogin("hero", "pw1");
        LoginResponse response = result.await().value;
        // The answer must come on the main looper thread, which Result records when it is called.
        assertTrue(result.onMainThread);
        assertEquals("hero", response.getUnionUserAccount());
        assertFalse(response.getAuthorizeCode().isEmpty());
        assertTrue(PreferenceUtil.getBoolean(activity, "is_login"));
        UserDao dao = UserDao.getInstance(activity.getApplicationContext());
        assertEquals("pw1", dao.findPassword("hero"));
        // The test expects the current account name to be kept under the CUR_ACCOUNT key of the
        // same store as the passwords.
        assertEquals("hero", dao.findPassword(UserDao.CUR_ACCOUNT));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndDeliversNothing() {
        init();
        register("hero", "pw1");
        Result<LoginResponse> result = new Result<>();
        sdk.login(activity, null, result);
        LoginActivity screen = submitLogin("hero", "wrong");
        // The toast must carry exactly the msg PlatformServer sends for a wrong password.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the callback nor the screen may end, so the player can type again.
        assertFalse(result.done);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onLoginRspPromptsOncePerDayAndTheSmsCodeBindsThePhone() {
        init();
        register("nophone", "pw");
        // A null user must start no screen, or submitLogin inside loginAndRsp would take that
        // intent first and fail its class check.
        sdk.onLoginRsp(activity, null);
        UnionUserInfo user = loginAndRsp("nophone", "pw");
        // The account has no phone, so PlatformServer reports is_bind_phone false and the bind
        // prompt is expected.
        BindTelInstructionActivity prompt = startedScreen(BindTelInstructionActivity.class);

        // the same account again within a day: no prompt, and the day still counts from the prompt
        String shown = PreferenceUtil.getString(activity, "showLatestBindPhoneTime");
        // The SDK's OkHttpClient is read by reflection so the test can wait until its dispatcher
        // has no running calls; with a null callback that is the only sign the check has finished.
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getField(HttpUtil.getInstance(), "mClient")).dispatcher();
        sdk.onCheckBindPhone(user.getAccess_token(), user.getUnion_user_id(), null);
        waitUntil(() -> calls.runningCallsCount() == 0);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(shown, PreferenceUtil.getString(activity, "showLatestBindPhoneTime"));

        // Taking the prompt must open the bind screen.
        click(prompt, "dalan_btn_at_once_bind");
        BindTelActivity bind = startedScreen(BindTelActivity.class);
        type(bind, "dalan_etx_bind_tel_tel", "13700000003");
        click(bind, "dalan_btn_bind_tel_get_verification_code");
        // PlatformServer keeps the code in memory rather than sending an SMS, so the test polls
        // for it.
        waitUntil(() -> server.smsCode("13700000003") != null);
        type(bind, "dalan_etx_bind_tel_verification_code", "x");
        click(bind, "dalan_btn_bind_tel_ok");
        // A wrong code fails without using up the real one in PlatformServer, so the real code
        // still works on the next try.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, "dalan_etx_bind_tel_verification_code", server.smsCode("13700000003"));
        click(bind, "dalan_btn_bind_tel_ok");
        waitUntil(bind::isFinishing);
        Result<UserCenter> overview = new Result<>();
        // The bind is confirmed from the server's profile overview, not from the screen.
        sdk.getUserInfo(user.getAccess_token(), overview);
        assertEquals("13700000003", overview.await().value.getPhone());
    }
}
