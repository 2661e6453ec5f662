/*
 * Builds parameter maps for account requests and passes them to AccountHttpHelper. Results come
 * back through the given callback on the network thread, so any UI work in a callback needs its
 * own switch to the UI thread.
 */
package com.solnevik.core.server.account;

import android.content.Context;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.FastLoginResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号相关请求：快速登录、注册、用户信息。结果在网络线程中回调
 */
public class AccountManager {

    public void fastLogin(Context context, UnionCallBack<FastLoginResponse> unionCallBack) {
        // The request carries no parameters from here, and the callback receives a
        // FastLoginResponse.
        AccountHttpHelper.getInstance().fashLogin(new HashMap<String, Object>(), unionCallBack);
    }

    public void register(UserInfo userInfo, UnionCallBack unionCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put(UnionCode.ServerParams.UNION_USER_ACCOUNT, userInfo.getUserAccount());
        params.put(UnionCode.ServerParams.UNION_PASSWORD, userInfo.getPassword());
        AccountHttpHelper.getInstance().register(params, unionCallBack);
    }

    /**
     * Only the access token is sent, and the callback receives the profile as a UserCenter.
     */
    public void getUserInfo(String access_token, UnionCallBack<UserCenter> unionCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put(UnionCode.ServerParams.ACCESS_TOKEN, access_token);
        AccountHttpHelper.getInstance().getUserInfo(params, unionCallBack);
    }
}
