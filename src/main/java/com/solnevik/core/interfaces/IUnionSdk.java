/*
 * Declares the full SDK surface, where outcomes come back through callbacks rather than return
 * values, and isInited is the only member returning a value. logout takes its callbacks as
 * varargs, so a caller may pass none, one or several. exit reports through the separate
 * ExitCallBack type. setLogoutCallBack registers a logout callback through a setter instead of per
 * call, and showOrHideFloatWindow uses one boolean for both directions.
 */
package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;

public interface IUnionSdk {
    void init(Context context, UnionCallBack<JSONObject> callback);
    void login(Context context, UserInfo userInfo, UnionCallBack<LoginResponse> callBack);
    void fastLogin(Context context, UnionCallBack<FastLoginResponse> callBack);
    void regist(UserInfo userInfo, UnionCallBack callBack);
    void getUserInfo(String access_token, UnionCallBack<UserCenter> callBack);
    void logout(Context context, UnionCallBack... callback);
    void pay(Context activity, PayInfo payInfo, UnionCallBack callBack);
    void exit(Context context, ExitCallBack callBack);
    void setLogoutCallBack(UnionCallBack callBack);
    void onLoginRsp(Context context, UnionUserInfo unionUserInfo);
    void onCheckBindPhone(String access_token, String uid, UnionCallBack unionCallBack);
    boolean isInited();
    void showOrHideFloatWindow(boolean visible);
}
