/*
 * Runs init, isInited and logout through UnionSDK. The tests check that the activation reply
 * reaches the game on the main thread and that the server's config flags and contact details land
 * in PreferenceUtil and Url. They also check that a refused activation reaches onFailure and shows
 * a dialog, and that logout without a login fails with a toast.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.solnevik.core.common.constants.Url;
import com.solnevik.core.utils.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** init, isInited and logout through UnionSDK against the stand-in. */
public class InitTest extends SdkTestBase {

    @Test
    public void initHandsTheReplyToTheGameOnTheUiThread() {
        Result<JSONObject> result = init();
        assertNull(result.failure);
        // The game's callback must run on the main thread, not on the network thread.
        assertTrue(result.onMainThread);
        // With the default config, fl is 1 and kf is off, so showFloatView is stored true and
        // by_kefu false.
        assertEquals(1, result.value.optInt("fl"));
        assertFalse(PreferenceUtil.getBoolean(activity, "by_kefu"));
        assertTrue(PreferenceUtil.getBoolean(activity, "showFloatView"));
        // the common request fields come from the manifest and the device
        assertEquals("10001", server.lastParams.get("appid"));
        assertEquals(BuildConfig.VERSION_NAME, server.lastParams.get("sdkversion"));
    }

    @Test
    public void initWithKefuStoresContactAndAddresses() throws Exception {
        // kf 1 and fl 0 are set before init. lk is sent Base64-encoded and must come back decoded
        // in Url.WebJs_URL.
        server.config.put("kf", 1).put("fl", 0)
                .put("lk", android.util.Base64.encodeToString("http://center.test/me".getBytes(), 0))
                .put("contact", new JSONObject().put("qq", "10086").put("tel", "400-1").put("email", "kf@test").put("time", "9-18"));
        Result<JSONObject> result = init();
        assertEquals(1, result.value.getInt("kf"));
        assertTrue(PreferenceUtil.getBoolean(activity, "by_kefu"));
        assertEquals("10086", PreferenceUtil.getString(activity, "qq"));
        // The contact's time field is stored under contact_time, and qq is stored under its own
        // name.
        assertEquals("9-18", PreferenceUtil.getString(activity, "contact_time"));
        assertEquals("http://center.test/me", Url.WebJs_URL);
        // fl 0 stores showFloatView as false, which UserManager.showFloatWindow reads to keep the
        // button hidden.
        assertFalse(PreferenceUtil.getBoolean(activity, "showFloatView"));
    }

    @Test
    public void refusedActivationReachesOnFailureAndShowsTheDialog() {
        // With an empty meta-data value, activation must fail with the missing appid message.
        setMetaData("");
        Result<JSONObject> result = init();
        assertEquals("缺少appid", result.failure);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // its button calls System.exit and is never pressed here
    }

    @Test
    public void isInitedAndMissingLogoutCallback() {
        assertFalse(sdk.isInited());
        Result<JSONObject> result = new Result<>();
        // init is called here without a logout callback set first. It reports a failure naming
        // setLogoutCallBack, yet isInited still turns true.
        sdk.init(activity, result);
        assertTrue(result.await().failure.contains("setLogoutCallBack"));
        assertTrue(sdk.isInited());
    }

    @Test
    public void logoutWhenNotLoggedInToastsAndFails() {
        init();
        sdk.logout(activity);
        logout.await();
        assertEquals("没有登录", logout.failure);
        // The same text reaches both the logout callback and a toast.
        assertEquals("没有登录", ShadowToast.getTextOfLatestToast());
    }
}
