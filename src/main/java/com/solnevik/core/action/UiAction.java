/*
 * Opens each SDK screen from a caller's Context: login, the phone-binding prompt, the H5 payment
 * page, the real-name dialog and the exit screen. Each method builds an Intent or a dialog and
 * starts it at once, and the class keeps no state of its own. Login first hands the context to
 * LoginManager so that results can come back on that activity's UI thread. Payment flattens the
 * user and order beans into query parameters of the page URL that WebActivity loads.
 */
package com.solnevik.core.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.server.login.LoginManager;
import com.solnevik.core.ui.BindTelInstructionActivity;
import com.solnevik.core.ui.ExitActivity;
import com.solnevik.core.ui.LoginActivity;
import com.solnevik.core.ui.RealNameDialog;
import com.solnevik.core.ui.WebActivity;

/**
 * 打开 SDK 的各个界面
 */
public class UiAction {

    /**
     * The context must be an Activity, because LoginManager's callbacks cast the stored context to
     * Activity to reach its UI thread. Calling init before the screen starts puts the context in
     * place before any login result can come back.
     */
    public void invokeLoginUI(Context context) {
        // 登录结果回调到发起登录的 Activity
        LoginManager.getInstance().init(context);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Both values travel as extras. BindTelInstructionActivity forwards all of them to
     * BindTelActivity, which reads the access token back under the same key.
     */
    public void invokeBindTelInstructionUI(Context context, String access_token, String uid) {
        Intent intent = new Intent(context, BindTelInstructionActivity.class);
        intent.putExtra(UnionCode.ServerParams.ACCESS_TOKEN, access_token);
        intent.putExtra(UnionCode.ServerParams.USER_ID, uid);
        context.startActivity(intent);
    }

    /**
     * H5 支付页：订单和用户的字段作为 URL 参数，参数名见 UnionCode.ServerParams
     */
    public void invokePayUI(Context context, UnionUserInfo unionUserInfo, PayInfo payInfo, String baseUrl) {
        // buildUpon keeps any path and query already in baseUrl. Each appendParam below adds one
        // more pair, and the builder URL-encodes the value.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        appendParam(builder, UnionCode.ServerParams.UNION_USER_ID, unionUserInfo.getUnion_user_id());
        appendParam(builder, UnionCode.ServerParams.UNION_USER_ACCOUNT, unionUserInfo.getUnion_user_account());
        appendParam(builder, UnionCode.ServerParams.ACCESS_TOKEN, unionUserInfo.getAccess_token());
        appendParam(builder, UnionCode.ServerParams.OUT_TRADE_NO, payInfo.getOut_trade_no());
        appendParam(builder, UnionCode.ServerParams.PRODUCT_ID, payInfo.getProduct_id());
        appendParam(builder, UnionCode.ServerParams.PRODUCT_NAME, payInfo.getProduct_name());
        appendParam(builder, UnionCode.ServerParams.PRODUCT_DESC, payInfo.getProduct_desc());
        // The int fields are boxed, so they are never null and are always sent; an unset
        // total_charge still goes out as "0".
        appendParam(builder, UnionCode.ServerParams.TOTAL_CHARGE, payInfo.getTotal_charge());
        appendParam(builder, UnionCode.ServerParams.CURRENCY_CODE, payInfo.getCurrency_code());
        appendParam(builder, UnionCode.ServerParams.GAME_COIN, payInfo.getGame_coin());
        appendParam(builder, UnionCode.ServerParams.RATE, payInfo.getRate());
        appendParam(builder, UnionCode.ServerParams.ROLE_ID, payInfo.getRole_id());
        appendParam(builder, UnionCode.ServerParams.ROLE_NAME, payInfo.getRole_name());
        appendParam(builder, UnionCode.ServerParams.SERVER_ID, payInfo.getServer_id());
        // callback_url is sent under ASYNC_CALLBACK_URL, not under a key spelled like the field.
        appendParam(builder, UnionCode.ServerParams.ASYNC_CALLBACK_URL, payInfo.getCallback_url());
        appendParam(builder, UnionCode.ServerParams.EXTEND, payInfo.getExtend());
        appendParam(builder, UnionCode.ServerParams.UNION_EXTEND, payInfo.getUnion_extend());
        appendParam(builder, UnionCode.ServerParams.PAY_TYPE, payInfo.getPay_type());
        // WebActivity receives only the finished URL and the pay flag; the beans themselves are
        // not passed.
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, builder.build().toString())
                .putExtra(WebActivity.EXTRA_PAY, true));
    }

    // 空的字段不带上
    private static void appendParam(Uri.Builder builder, String key, Object value) {
        // Only null is dropped. An empty string is still appended as a key with an empty value,
        // and 0 becomes the string "0".
        if (value != null) {
            builder.appendQueryParameter(key, String.valueOf(value));
        }
    }

    /**
     * 未实名时的实名认证弹框。查询结果在网络线程回来，弹框要在 UI 线程创建
     */
    public void invokeAntiAddictionDialog(final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread of the context, which must be an Activity because of the
                // cast; any other Context throws ClassCastException before anything is posted.
                new RealNameDialog(context).show();
            }
        });
    }

    /**
     * Only shows the exit screen. ExitActivity reports the player's choice, and this method
     * returns nothing about it.
     */
    public void invokeExitUI(Context context) {
        context.startActivity(new Intent(context, ExitActivity.class));
    }
}
