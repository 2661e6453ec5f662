/*
 * Holds the context of the activity that opened login and wraps the game's login callback so that
 * results reach it on that activity's UI thread. UiAction.invokeLoginUI sets the context before
 * the login screen starts. LoginInnerCallback reads the context whenever a result arrives, so the
 * latest init wins.
 */
package com.solnevik.core.server.login;

import android.app.Activity;
import android.content.Context;

import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;

/**
 * 登录管理：记住发起登录的游戏 Activity，登录结果在它的 UI 线程回调给接入方
 */
public class LoginManager {
    private static LoginManager sInstance;
    private Context mContext;

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    // UiAction.invokeLoginUI 打开登录界面前调用
    public void init(Context context) {
        mContext = context;
    }

    /**
     * 登录回调：1.保存登录状态 2.在游戏的 UI 线程回调登录结果
     */
    public class LoginInnerCallback implements UnionCallBack<LoginResponse> {
        /**
         * The class is inner, not static, so it uses the manager's current mContext, which must be
         * an Activity for the casts below.
         */
        private UnionCallBack<LoginResponse> unionCallBack;

        public LoginInnerCallback(UnionCallBack<LoginResponse> unionCallBack) {
            this.unionCallBack = unionCallBack;
        }

        @Override
        public String onSuccess(final LoginResponse loginResponse) {
            LogUtil.d("LoginInnerCallback onSuccess");
            // The login flag is written before the game is called back. A failure leaves the flag
            // untouched.
            PreferenceUtil.putBoolean(mContext, "is_login", true);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onSuccess(loginResponse);
                }
            });
            return null;
        }

        @Override
        public void onFailure(final String msg) {
            LogUtil.d("LoginInnerCallback onFailure : " + msg);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onFailure(msg);
                }
            });
        }
    }
}
