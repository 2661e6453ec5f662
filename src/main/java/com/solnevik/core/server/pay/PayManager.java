/*
 * Stores the current user and order for a payment and asks the server whether that user has
 * real-name details. It also wraps the game's pay callback so that results reach it on the main
 * thread. init must run before isAntiAddiction, which reads the stored user, and a later init
 * replaces both values.
 */
package com.solnevik.core.server.pay;

import android.os.Handler;
import android.os.Looper;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.httpServer.PayHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付管理：保存当前订单和用户，查询是否已实名
 */
public class PayManager {
    private static PayManager sInstance;
    private UnionUserInfo mUnionUserInfo;
    private PayInfo mPayInfo;

    public static PayManager getInstance() {
        if (sInstance == null) {
            sInstance = new PayManager();
        }
        return sInstance;
    }

    public void init(UnionUserInfo unionUserInfo, PayInfo payInfo) {
        mUnionUserInfo = unionUserInfo;
        mPayInfo = payInfo;
    }

    public UnionUserInfo getUnionUserInfo() {
        return mUnionUserInfo;
    }

    public PayInfo getPayInfo() {
        return mPayInfo;
    }

    /**
     * 查询当前用户是否已绑定实名信息，true 表示已实名
     */
    public void isAntiAddiction(UnionCallBack<Boolean> unionCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Throws NullPointerException if init has not supplied a user.
        params.put(UnionCode.ServerParams.ACCESS_TOKEN, mUnionUserInfo.getAccess_token());
        params.put(UnionCode.ServerParams.USER_ID, mUnionUserInfo.getUnion_user_id());
        // The user id is passed again separately from the map. PayHttpHelper calls the callback,
        // and this method does not move it to the UI thread.
        PayHttpHelper.getInstance().antiAddictionForPay(params, mUnionUserInfo.getUnion_user_id(), unionCallBack);
    }

    /**
     * 支付结果回调，在主线程回调给接入方
     */
    public static class PayInnerCallback implements UnionCallBack {
        /**
         * The class is static, so it carries only the wrapped callback and can be built without a
         * manager instance.
         */
        private UnionCallBack unionCallBack;

        public PayInnerCallback(UnionCallBack unionCallBack) {
            this.unionCallBack = unionCallBack;
        }

        @Override
        public String onSuccess(final Object o) {
            LogUtil.d("PayInnerCallback onSuccess");
            // Posting to the main Looper works from any calling thread. onSuccess returns null
            // before the game's callback has actually run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onSuccess(o);
                }
            });
            return null;
        }

        @Override
        public void onFailure(final String msg) {
            LogUtil.d("PayInnerCallback onFailure : " + msg);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onFailure(msg);
                }
            });
        }
    }
}
