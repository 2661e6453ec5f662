/*
 * Phone-binding screen. One button requests an SMS code for the typed number, and the other sends
 * the number and code to bind it. Both requests carry the access token that arrived in this
 * activity's intent. Both report through ToastCallBack, which shows a message and, for the bind
 * request only, closes the screen.
 */
package com.solnevik.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIName;
import com.solnevik.core.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机：获取验证码，输入验证码后绑定
 */
public class BindTelActivity extends Activity {
    private EditText mTelEtx;
    private EditText mCodeEtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UiUtil.getResId(this, UIName.layout.zk_activity_bind_tel, "layout"));
        mTelEtx = findViewById(UiUtil.getResId(this, UIName.id.dalan_etx_bind_tel_tel, "id"));
        mCodeEtx = findViewById(UiUtil.getResId(this, UIName.id.dalan_etx_bind_tel_verification_code, "id"));
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_bind_tel_get_verification_code, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes false so that the screen stays open while the code is typed.
                        AccountHttpHelper.getInstance().requestSMSCode(getTelParams(),
                                UnionCode.ServerParams.BIND_PHONE, new ToastCallBack("验证码已发送", false));
                    }
                });
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_bind_tel_ok, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh map is built for each click, so the verification code is added
                        // only to this bind request and the number is re-read from its input every
                        // time.
                        Map<String, Object> params = getTelParams();
                        params.put(UnionCode.ServerParams.VERIFY_CODE, mCodeEtx.getText().toString());
                        AccountHttpHelper.getInstance().bindTel(params, new ToastCallBack("绑定成功", true));
                    }
                });
    }

    /**
     * The token comes from extras that BindTelInstructionActivity copied over. If the extra is
     * absent, getStringExtra yields null and null goes into the map.
     */
    private Map<String, Object> getTelParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(UnionCode.ServerParams.TEL_NUM, mTelEtx.getText().toString());
        params.put(UnionCode.ServerParams.ACCESS_TOKEN,
                getIntent().getStringExtra(UnionCode.ServerParams.ACCESS_TOKEN));
        return params;
    }

    /**
     * 结果以 toast 提示，finishOnSuccess 为 true 时成功后关闭界面
     */
    private class ToastCallBack implements UnionCallBack {
        private final String successMsg;
        private final boolean finishOnSuccess;

        ToastCallBack(String successMsg, boolean finishOnSuccess) {
            this.successMsg = successMsg;
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public String onSuccess(Object o) {
            UiUtil.showShortToastOnUiThread(BindTelActivity.this, successMsg);
            if (finishOnSuccess) {
                // Only the bind request passes true, so sending a code keeps the screen open.
                finish();
            }
            return null;
        }

        @Override
        public void onFailure(String msg) {
            // The server's message is shown as it is, and nothing is retried.
            UiUtil.showShortToastOnUiThread(BindTelActivity.this, msg);
        }
    }
}
