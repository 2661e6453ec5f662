/*
 * Declares a user-center component; every member except init and setUserInfo declares throws
 * Exception, so calls to the float window, activity-result, logout-callback and release members
 * need a catch or rethrow.
 */
package com.solnevik.core.interfaces;

import android.content.Context;
import android.content.Intent;

import com.solnevik.core.common.bean.UnionUserInfo;

public interface IUserCenter {
    void init(Context context);
    void setUserInfo(UnionUserInfo unionUserInfo);
    void showFloatWindow(Context context) throws Exception;
    void hideFloatWindow(Context context) throws Exception;
    void release() throws Exception;
    void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception;
    void registerLogoutCallback(UnionCallBack callback) throws Exception;
}
