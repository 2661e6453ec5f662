/*
 * Prompt screen offering to bind a phone now or to close. Choosing to bind starts BindTelActivity
 * with this intent's extras and then finishes this screen, so going back skips the prompt. Closing
 * only finishes.
 */
package com.solnevik.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnevik.core.res.UIName;
import com.solnevik.core.utils.UiUtil;

/**
 * 绑定手机提示：立即绑定或关闭
 */
public class BindTelInstructionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UiUtil.getResId(this, UIName.layout.zk_activity_bind_tel_instruction, "layout"));
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_at_once_bind, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // access_token 与 uid 交给绑定界面
                        startActivity(new Intent(BindTelInstructionActivity.this, BindTelActivity.class)
                                .putExtras(getIntent()));
                        // Finishing right after the start replaces this screen with the binding
                        // screen instead of leaving it underneath.
                        finish();
                    }
                });
        findViewById(UiUtil.getResId(this, UIName.id.dalan_close, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
