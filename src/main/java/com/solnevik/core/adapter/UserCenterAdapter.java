/*
 * Wraps the IUserCenter singleton from UserManager so that UnionSDK can call it without handling
 * the exceptions its methods declare. The constructor initializes the user center and registers
 * UnionSDK's logout callback. After that each call is forwarded, and any exception is printed and
 * swallowed so it never reaches the game.
 */
package com.solnevik.core.adapter;

import android.content.Context;
import android.content.Intent;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.interfaces.IUserCenter;
import com.solnevik.core.usercenter.UserManager;

/**
 * 为 UnionSDK 适配用户中心，接口声明的异常在这里处理
 */
public class UserCenterAdapter {
    /**
     * Kept for the float window calls, which need the context given at construction.
     */
    private Context mContext;
    private IUserCenter mUserCenter;

    public UserCenterAdapter(Context context) {
        mContext = context;
        mUserCenter = UserManager.getInstance();
        mUserCenter.init(context);
        try {
            mUserCenter.registerLogoutCallback(UnionSDK.sLogoutInnerCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserInfo(UnionUserInfo unionUserInfo) {
        // Called without a try block, so anything thrown here reaches the caller.
        mUserCenter.setUserInfo(unionUserInfo);
    }

    public void showFloatWindow() {
        try {
            mUserCenter.showFloatWindow(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideFloatWindow() {
        try {
            mUserCenter.hideFloatWindow(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        try {
            mUserCenter.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            mUserCenter.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
