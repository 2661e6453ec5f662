/*
 * Covers exit, the floating personal center button and lifecycle forwarding through UnionSDK. The
 * exit test presses both ExitActivity buttons, then runs exit with a null activity, and checks the
 * order of the callbacks. The float tests log in, show and hide the button through onResume,
 * onPause and showOrHideFloatWindow, and open the personal center from it. They then log out
 * through its JavaScript bridge and remove the button with onDestroy. The last test records the
 * observer codes and broadcast actions the lifecycle calls produce.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.server.observer.ObserverManager;
import com.solnevik.core.ui.BindTelInstructionActivity;
import com.solnevik.core.ui.ExitActivity;
import com.solnevik.core.ui.WebActivity;
import com.solnevik.core.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** exit, the float window and the lifecycle calls through UnionSDK against the stand-in. */
public class LifecycleTest extends SdkTestBase {
    /**
     * Records the callback names in call order so the whole sequence can be compared at once.
     */
    private final List<String> exits = new ArrayList<>();
    private final ExitCallBack exitCallBack = new ExitCallBack() {
        @Override
        public void onExitGame() {
            exits.add("exit");
        }

        @Override
        public void onContinueGame() {
            exits.add("continue");
        }
    };

    /**
     * The button counts as shown while a view with that id is in the activity's window.
     */
    private boolean floatShown() {
        return view(activity.getWindow(), "pj_float_view") != null;
    }

    /**
     * Registers and logs in a fresh account, then expects the bind-phone instruction screen that
     * follows login.
     */
    private void loggedIn() {
        init();
        register("floater", "pw");
        loginAndRsp("floater", "pw");
        startedScreen(BindTelInstructionActivity.class);
    }

    @Test
    public void exitButtonsReachTheGame() {
        init();
        sdk.exit(activity, exitCallBack);
        click(startedScreen(ExitActivity.class), "dalan_btn_continue_game");
        sdk.exit(activity, exitCallBack);
        ExitActivity screen = startedScreen(ExitActivity.class);
        click(screen, "dalan_btn_exit_game");
        // With a null activity no screen opens, and continue is expected directly as the third
        // callback.
        sdk.exit(null, exitCallBack);
        // The callbacks may arrive later, so the test waits until all three are recorded before
        // comparing.
        waitUntil(() -> exits.size() == 3);
        assertEquals(Arrays.asList("continue", "exit", "continue"), exits);
        // Pressing exit must also finish the exit screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void floatWindowFollowsTheLifecycleAndOpensThePersonalCenter() throws Exception {
        // lk carries the personal center address, Base64-encoded as the server sends it.
        server.config.put("lk", Base64.encodeToString("http://center.test/home".getBytes(), 0));
        loggedIn();
        sdk.onResume(activity);
        assertTrue(floatShown());
        sdk.onPause(activity);
        // onPause detaches the button. showOrHideFloatWindow(false) below hides it even right
        // after onResume.
        assertFalse(floatShown());
        sdk.onResume(activity);
        sdk.showOrHideFloatWindow(false);
        assertFalse(floatShown());

        sdk.onResume(activity);
        // A click opens WebActivity without the pay extra, and the page must load the decoded lk
        // address.
        view(activity.getWindow(), "pj_float_view").performClick();
        WebActivity page = startedScreen(WebActivity.class);
        WebView webView = (WebView) view(page.getWindow(), "zk_customWebview");
        assertEquals("http://center.test/home", shadowOf(webView).getLastLoadedUrl());
        ((WebActivity.UserCenterJsInterface) shadowOf(webView).getJavascriptInterface(WebActivity.JS_NAME)).logout();
        logout.await();
        assertNull(logout.failure);
        assertFalse(PreferenceUtil.getBoolean(activity, "is_login"));

        // onDestroy releases the button, so it must be gone from the window.
        sdk.onDestroy(activity);
        assertFalse(floatShown());
    }

    @Test
    public void floatWindowStaysHiddenWithFl0() throws Exception {
        // fl 0 keeps the button hidden even after login and onResume.
        server.config.put("fl", 0);
        loggedIn();
        sdk.onResume(activity);
        assertFalse(floatShown());
    }

    @Test
    public void lifecycleNotifiesObserversAndBroadcasts() {
        List<Integer> events = new ArrayList<>();
        // The observer records the what code of each message it receives.
        ObserverManager.getInstance().addObserver(message -> events.add(message.what));
        sdk.onCreate(activity, null);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        ObserverManager.getInstance().removeObservers();
        // Four lifecycle calls must yield exactly three observer codes, 501, 503 and 502, in that
        // order.
        assertEquals(Arrays.asList(501, 503, 502), events);
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        // Broadcasts are expected for onResume, onPause and onStop only, in call order, with none
        // for onCreate.
        assertEquals(Arrays.asList("com.dalan.onResume", "com.dalan.onPause", "com.dalan.onStop"), actions);
    }
}
