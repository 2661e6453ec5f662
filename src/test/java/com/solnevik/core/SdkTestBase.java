/*
 * Shared setup for Robolectric tests of UnionSDK: before each test it starts a new PlatformServer,
 * clears the SDK's singletons, writes the app id and server address into the application's
 * meta-data and builds a plain Activity to act as the game. Helpers then walk the SDK's flows as a
 * player and a game would: init, register, fill the login screen, swap the authorize code for a
 * token and report it with onLoginRsp. Asynchronous answers are awaited by running the main looper
 * in waitUntil, so callbacks posted there run on the test thread.
 */
package com.solnevik.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.DbManager;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.login.TokenResponse;
import com.solnevik.core.ui.LoginActivity;
import com.solnevik.core.utils.UiUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.PlatformServer;

/** Starts the stand-in, points the SDK at it and gives each test a fresh UnionSDK and game Activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected PlatformServer server;
    protected Activity activity;
    protected UnionSDK sdk;
    /**
     * Given to setLogoutCallBack in init so a test can see logouts; JUnit builds a new instance
     * for each test, so it starts empty each time.
     */
    protected final Result<Object> logout = new Result<>();

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start();
        // With this set, starting an Activity that is not declared in the manifest throws, so such
        // a screen fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // 单例跨测试存活：重新创建
        for (Class<?> c : new Class<?>[]{UnionSDK.class, UserDao.class, DbManager.class}) {
            // Each of these classes must have a static field named sInstance; the tests rely on
            // getInstance creating a new object when it is null, so no state from an earlier test
            // carries over.
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The logout callback is static too and is cleared for the same reason.
        UnionSDK.sLogoutInnerCallback = null;
        // Must come after the server starts, since the meta-data carries server.url().
        setMetaData("10001");
        // Robolectric grants no dangerous permissions by default, so these two are granted before
        // the SDK runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = UnionSDK.getInstance();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void setMetaData(String appId) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString(SdkInfo.META_APP_ID, appId);
        metaData.putString(SdkInfo.META_SERVER, server.url());
        // The whole meta-data bundle is replaced, so any earlier keys are dropped; a test may call
        // this again with another app id.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time; each pass idles the main looper and then sleeps 10 ms
        // so background threads such as network calls can progress, e.g. a reply after 300 ms is
        // seen within about 30 passes.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // pass still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected Result<JSONObject> init() {
        // The logout callback is registered before init, and init is awaited, so every later step
        // starts with init answered.
        sdk.setLogoutCallBack(logout);
        Result<JSONObject> result = new Result<>();
        sdk.init(activity, result);
        return result.await();
    }

    protected Result<Object> register(String account, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserAccount(account);
        userInfo.setPassword(password);
        Result<Object> result = new Result<>();
        sdk.regist(userInfo, result);
        // Only waits for an answer; a failed registration shows up in the returned Result's
        // failure, which callers may check.
        return result.await();
    }

    /** The next screen that the SDK started, built as Robolectric would. */
    protected <T extends Activity> T startedScreen(Class<T> screen) {
        // The intent is only peeked while waiting, then removed, so each call takes the next
        // started screen in order; a wrong class fails with the actual class name as the message.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        // The screen is built from that same intent so its extras reach it, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static View view(Window window, String idName) {
        // Views are looked up by resource name at runtime through UiUtil.getResId, the same names
        // the SDK's layouts use.
        return window.findViewById(UiUtil.getResId(window.getContext(), idName, "id"));
    }

    protected static void type(Activity screen, String idName, String text) {
        ((TextView) view(screen.getWindow(), idName)).setText(text);
    }

    protected static void click(Activity screen, String idName) {
        view(screen.getWindow(), idName).performClick();
    }

    /** The account and password typed into the login screen that UnionSDK.login opened. */
    protected LoginActivity submitLogin(String account, String password) {
        LoginActivity screen = startedScreen(LoginActivity.class);
        type(screen, "dalan_etx_login_account", account);
        type(screen, "dalan_etx_login_password", password);
        // The click only starts the request; callers await the login callback themselves.
        click(screen, "dalan_btn_enter_game");
        return screen;
    }

    /** login through the login screen, the game's token exchange, then onLoginRsp; returns the user. */
    protected UnionUserInfo loginAndRsp(String account, String password) {
        Result<LoginResponse> login = new Result<>();
        sdk.login(activity, null, login);
        submitLogin(account, password);
        // await must come first because the authorize code exists only once the login callback has
        // run.
        return tokenAndRsp(account, login.await().value.getAuthorizeCode());
    }

    /** the game's token exchange for an authorize code, then onLoginRsp; returns the user. */
    protected UnionUserInfo tokenAndRsp(String account, String authorizeCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("authorize_code", authorizeCode);
        Result<TokenResponse> token = new Result<>();
        AccountHttpHelper.getInstance().getAccessToken(params, token);
        UnionUserInfo user = new UnionUserInfo();
        // The numeric token id becomes the string union user id, e.g. 10001 for the first account
        // PlatformServer creates.
        user.setUnion_user_id(String.valueOf(token.await().value.getId()));
        user.setUnion_user_account(account);
        user.setAccess_token(token.value.getAccess_token());
        // Called on the test thread, which under Robolectric is the main looper thread.
        sdk.onLoginRsp(activity, user);
        return user;
    }

    /** A callback that remembers its answer and the thread it came on. */
    protected static class Result<T> implements UnionCallBack<T> {
        public volatile boolean done;
        public volatile boolean onMainThread;
        public volatile T value;
        public volatile String failure;

        @Override
        public String onSuccess(T response) {
            value = response;
            finish();
            return null;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
            finish();
        }

        private void finish() {
            // Recorded on each answer so tests can assert that the SDK posts callbacks to the main
            // thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        public Result<T> await() {
            waitUntil(() -> done);
            // Returns this so a test can chain await().value or await().failure.
            return this;
        }
    }
}
