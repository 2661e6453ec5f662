/*
 * Plays the README's example GameActivity from start to exit, acting as the player on each SDK
 * screen and waiting on the game's steps log to know that each stage is done. The game takes the
 * place of SdkTestBase's plain Activity, so helpers such as startedScreen read the intents started
 * from it.
 */
package com.solnevik.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnevik.core.SdkTestBase;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.ui.BindTelInstructionActivity;
import com.solnevik.core.ui.ExitActivity;
import com.solnevik.core.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the example game against the stand-in, playing the player's part on the SDK's screens:
 * mvn -B test -Dtest=GameActivityTest
 */
public class GameActivityTest extends SdkTestBase {

    private void waitForStep(GameActivity game, String prefix) {
        // The colon keeps success and failure apart: the step init: {...} matches the prefix
        // init:, while init failed: ... does not, so a failure here times out.
        waitUntil(() -> game.steps.stream().anyMatch(step -> step.startsWith(prefix)));
    }

    @Test
    public void runsTheExample() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The base class's helpers read started intents from activity, so it must point at the
        // game.
        activity = game;
        waitForStep(game, "init:");
        register("player", "123456");

        game.login();
        submitLogin("player", "123456");
        // The game itself chains the token exchange and onLoginRsp, so the test waits for the
        // token step and then closes the bind prompt that the account, which has no phone,
        // receives.
        waitForStep(game, "token:");
        click(startedScreen(BindTelInstructionActivity.class), "dalan_close");

        PayInfo payInfo = new PayInfo();
        payInfo.setOut_trade_no("G20261216001");
        payInfo.setProduct_name("60钻石");
        payInfo.setTotal_charge(600);
        payInfo.setRole_id("r1");
        payInfo.setRole_name("勇者");
        payInfo.setServer_id("s1");
        game.pay(payInfo);
        // The account has no identity bound, so the dialog that appears is treated as the
        // real-name one and filled in.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) view(dialog.getWindow(), "zk_real_name_name")).setText("张三");
        ((TextView) view(dialog.getWindow(), "zk_real_name_id_card")).setText("110101199001010011");
        view(dialog.getWindow(), "dalan_btn_pay_continue").performClick();
        WebView webView = (WebView) view(startedScreen(WebActivity.class).getWindow(), "webview");
        ((WebActivity.PayJsInterface) shadowOf(webView).getJavascriptInterface(WebActivity.JS_NAME)).paySuccess("支付成功");
        waitForStep(game, "pay:");

        // Called directly; the SDK's ExitActivity has to be answered before the game finishes.
        game.onBackPressed();
        click(startedScreen(ExitActivity.class), "dalan_btn_exit_game");
        waitForStep(game, "exit:");
        assertTrue(game.isFinishing());
    }
}
