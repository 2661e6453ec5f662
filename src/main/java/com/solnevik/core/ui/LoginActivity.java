/*
 * Shows the account and password form, and its enter-game button posts both fields through
 * AccountHttpHelper.login. On success the account is written to UserDao and marked as the current
 * account. The LoginResponse then goes to UnionSDK.sLoginInnerCallback and the screen closes. On
 * failure the server's message is shown as a toast and the form stays open for another try.
 */
package com.solnevik.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIName;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录界面
 */
public class LoginActivity extends Activity {
    private EditText mAccountEtx;
    private EditText mPasswordEtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at run time through getIdentifier, so a name
        // that does not exist gives id 0 instead of a compile error.
        setContentView(UiUtil.getResId(this, UIName.layout.zk_fragment_login, "layout"));
        mAccountEtx = findViewById(UiUtil.getResId(this, UIName.id.dalan_etx_login_account, "id"));
        mPasswordEtx = findViewById(UiUtil.getResId(this, UIName.id.dalan_etx_login_password, "id"));
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_enter_game, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        login();
                    }
                });
    }

    private void login() {
        // Both texts are read once per click and captured as finals, so the success callback
        // stores exactly what was sent even if the fields change meanwhile.
        final String account = mAccountEtx.getText().toString();
        final String password = mPasswordEtx.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put(UnionCode.ServerParams.UNION_USER_ACCOUNT, account);
        params.put(UnionCode.ServerParams.UNION_PASSWORD, password);
        AccountHttpHelper.getInstance().login(params, new UnionCallBack<LoginResponse>() {
            @Override
            public String onSuccess(LoginResponse loginResponse) {
                // 保存账号密码，并记下当前账号
                UserDao userDao = UserDao.getInstance(getApplicationContext());
                // An account seen before is updated in place with the new password instead of
                // being added a second time.
                if (userDao.findUserAccount(account)) {
                    userDao.update(account, password);
                } else {
                    userDao.add(account, password);
                }
                // CUR_ACCOUNT is a reserved key in the same store, and its password column holds
                // the name of the account last logged in, as HelperTest's UserDao test checks with
                // findPassword.
                userDao.update(UserDao.CUR_ACCOUNT, account);
                // The game is told only after the local store is written, and finish then closes
                // the form.
                UnionSDK.sLoginInnerCallback.onSuccess(loginResponse);
                finish();
                return null;
            }

            @Override
            public void onFailure(String msg) {
                // The result may arrive on an OkHttp worker thread, so the toast goes through the
                // main looper.
                UiUtil.showShortToastOnUiThread(LoginActivity.this, msg);
            }
        });
    }
}
