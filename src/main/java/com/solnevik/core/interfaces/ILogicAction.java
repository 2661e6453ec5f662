/*
 * Declares the top-level SDK operations; all of them except exit and isSDKInit report their
 * outcome through a UnionCallBack rather than a return value, and isSDKInit is the only member
 * that returns something, a boolean.
 */
package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;

public interface ILogicAction {
    void init(Context context, UnionCallBack<JSONObject> unionCallBack);

    void login(Context context, UserInfo userInfo, UnionCallBack<LoginResponse> unionCallBack);

    void checkBindTel(String access_token, String uid, UnionCallBack unionCallBack);

    void logout(Context context, UnionCallBack unionCallBack);

    void pay(Context context, UnionUserInfo unionUserInfo, PayInfo payInfo, UnionCallBack unionCallBack);

    void exit(Context context);

    boolean isSDKInit();
}
