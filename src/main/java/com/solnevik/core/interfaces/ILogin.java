/*
 * Declares login with supplied UserInfo, answered with a LoginResponse, and a fastLogin that takes
 * no user data and answers with a FastLoginResponse.
 */
package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;

public interface ILogin {
    void login(Context context, UserInfo userInfo, UnionCallBack<LoginResponse> callback);
    void fastLogin(Context context, UnionCallBack<FastLoginResponse> callBack);
}
