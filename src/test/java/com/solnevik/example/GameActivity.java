/*
 * Example game Activity that wires UnionSDK into its lifecycle: onCreate sets the logout callback,
 * starts init and forwards onCreate, and the other lifecycle and result methods pass straight to
 * the SDK. login takes the authorize code from the login callback, exchanges it for a token
 * through AccountHttpHelper in place of a game server, and reports the user to onLoginRsp on the
 * UI thread. pay and the back key go through sdk.pay and sdk.exit. Every callback outcome is
 * written to steps, which GameActivityTest polls to follow progress.
 */
package com.solnevik.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.login.TokenResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 示例：游戏的 Activity 接入 SDK（README 的示例，GameActivityTest 运行它）
 */
public class GameActivity extends Activity {
    /** 每一步的结果，也打印出来 */
    public final List<String> steps = new CopyOnWriteArrayList<>();
    /**
     * Taken when the Activity is constructed; GameActivityTest builds the Activity after
     * SdkTestBase has reset the singleton, so this is that test's SDK.
     */
    private final UnionSDK sdk = UnionSDK.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logout callback is set before init, in the same order SdkTestBase.init uses.
        sdk.setLogoutCallBack(new UnionCallBack() {
            @Override
            public String onSuccess(Object o) {
                log("logout: 已退出登录");
                return null;
            }

            @Override
            public void onFailure(String msg) {
                log("logout failed: " + msg);
            }
        });
        sdk.init(this, new UnionCallBack<JSONObject>() {
            @Override
            public String onSuccess(JSONObject data) {
                log("init: " + data);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                log("init failed: " + msg);
            }
        });
        // init's answer comes later through its callback, so the SDK's onCreate is forwarded
        // without waiting for it.
        sdk.onCreate(this, savedInstanceState);
    }

    /** 玩家点击登录 */
    public void login() {
        sdk.login(this, null, new UnionCallBack<LoginResponse>() {
            @Override
            public String onSuccess(LoginResponse response) {
                log("login: " + response.getUnionUserAccount() + " authorize_code=" + response.getAuthorizeCode());
                // The exchange is chained inside the success callback because the authorize code
                // only arrives there.
                exchangeToken(response.getAuthorizeCode());
                return null;
            }

            @Override
            public void onFailure(String msg) {
                log("login failed: " + msg);
            }
        });
    }

    // 游戏服务器用授权码换 token；示例里由 AccountHttpHelper.getAccessToken 代替
    private void exchangeToken(String authorizeCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("authorize_code", authorizeCode);
        AccountHttpHelper.getInstance().getAccessToken(params, new UnionCallBack<TokenResponse>() {
            @Override
            public String onSuccess(final TokenResponse token) {
                log("token: id=" + token.getId() + " access_token=" + token.getAccess_token());
                // runOnUiThread runs at once when already on the UI thread and otherwise posts, so
                // onLoginRsp is always called on the main thread whichever thread delivers the
                // token.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnionUserInfo user = new UnionUserInfo();
                        user.setUnion_user_id(String.valueOf(token.getId()));
                        // Unlike SdkTestBase.tokenAndRsp, the account name comes from the token
                        // response's username.
                        user.setUnion_user_account(token.getUsername());
                        user.setAccess_token(token.getAccess_token());
                        sdk.onLoginRsp(GameActivity.this, user);
                    }
                });
                return null;
            }

            @Override
            public void onFailure(String msg) {
                log("token failed: " + msg);
            }
        });
    }

    /** 玩家购买商品 */
    public void pay(PayInfo payInfo) {
        sdk.pay(this, payInfo, new UnionCallBack() {
            @Override
            public String onSuccess(Object result) {
                log("pay: " + result);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                log("pay failed: " + msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the Activity by itself: only onExitGame calls finish, while
        // onContinueGame leaves the game running.
        sdk.exit(this, new ExitCallBack() {
            @Override
            public void onExitGame() {
                log("exit: 退出游戏");
                finish();
            }

            @Override
            public void onContinueGame() {
                log("exit: 继续游戏");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens started from this Activity are handed on to the SDK.
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    private void log(String step) {
        System.out.println("[example] " + step);
        // steps is a CopyOnWriteArrayList, so tests can stream it while callbacks on other threads
        // add to it.
        steps.add(step);
    }
}
