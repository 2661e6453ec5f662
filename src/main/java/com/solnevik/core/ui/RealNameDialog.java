/*
 * Asks for a real name and an ID card number before payment; the back key and outside touches
 * cannot close it. Continue posts the access token of the user held by PayManager, with both
 * fields, to AccountHttpHelper.identityBind. On success the dialog closes and UiAction opens the
 * H5 pay page for the order PayManager holds. A failed bind only shows a toast and keeps the
 * dialog open. Cancel closes it and reports a failed payment through UnionSDK.sPayInnerCallback.
 */
package com.solnevik.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.action.UiAction;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIName;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付前的实名认证（防沉迷）弹框：认证成功后打开 PayManager 保存的订单的支付页
 */
public class RealNameDialog extends Dialog {

    public RealNameDialog(final Context context) {
        super(context);
        setTitle("实名认证");
        // Not cancelable, so the flow can end only through the continue or cancel button.
        setCancelable(false);
        setContentView(UiUtil.getResId(context, UIName.layout.zk_dialog_pay_realname, "layout"));
        // Both fields are final locals captured by the click listener, and their text is read when
        // the button is pressed.
        final EditText nameEtx = findViewById(UiUtil.getResId(context, UIName.id.zk_real_name_number, "id"));
        final EditText idCardEtx = findViewById(UiUtil.getResId(context, UIName.id.zk_real_name_id_card, "id"));
        findViewById(UiUtil.getResId(context, UIName.id.dalan_btn_pay_continue, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PayManager is read at click time, so the token and order are whatever it
                        // holds when continue is pressed, not when the dialog was built.
                        final PayManager payManager = PayManager.getInstance();
                        Map<String, Object> params = new HashMap<>();
                        params.put(UnionCode.ServerParams.ACCESS_TOKEN, payManager.getUnionUserInfo().getAccess_token());
                        params.put(UnionCode.ServerParams.REAL_NAME, nameEtx.getText().toString());
                        params.put(UnionCode.ServerParams.ID_CARD, idCardEtx.getText().toString());
                        AccountHttpHelper.getInstance().identityBind(params, new UnionCallBack() {
                            @Override
                            public String onSuccess(Object o) {
                                // The dialog is dismissed first so it is not left behind the pay
                                // page.
                                dismiss();
                                // Passes the same user and order objects that supplied the token
                                // above.
                                new UiAction().invokePayUI(context, payManager.getUnionUserInfo(),
                                        payManager.getPayInfo(), Url.H5_PAY_BASE_URL_HTTPS);
                                return null;
                            }

                            @Override
                            public void onFailure(String msg) {
                                // The dialog and its input stay in place, so the user can correct
                                // them and press continue again.
                                UiUtil.showShortToastOnUiThread(context, msg);
                            }
                        });
                    }
                });
        findViewById(UiUtil.getResId(context, UIName.id.dalan_btn_pay_cancel, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel counts as a payment failure for the game, with the message 取消支付.
                        dismiss();
                        UnionSDK.sPayInnerCallback.onFailure("取消支付");
                    }
                });
    }
}
