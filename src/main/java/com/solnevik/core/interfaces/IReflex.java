/*
 * Declares invoke entry points for main, pay and exit flows; each returns nothing and takes no
 * callback, and invokePay also takes a unionSdk string.
 */
package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;

public interface IReflex {
    void invokeMain(Context context, UserInfo userInfo);
    void invokePay(Context context, UnionUserInfo unionUserInfo, PayInfo payInfo, String unionSdk);
    void invokeExit(Context context);
}
