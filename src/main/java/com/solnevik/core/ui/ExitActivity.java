/*
 * Exit screen with two buttons: keep playing or leave the game. Each button reports its choice to
 * UnionSDK.sExitInnerCallback and then finishes, so the screen closes after the callback returns.
 */
package com.solnevik.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.res.UIName;
import com.solnevik.core.utils.UiUtil;

/**
 * 退出界面：继续游戏或退出游戏
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UiUtil.getResId(this, UIName.layout.zk_activity_exit, "layout"));
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_continue_game, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called before finish, so the callback runs while this activity is still
                        // in front.
                        UnionSDK.sExitInnerCallback.onContinueGame();
                        finish();
                    }
                });
        findViewById(UiUtil.getResId(this, UIName.id.dalan_btn_exit_game, "id"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnionSDK.sExitInnerCallback.onExitGame();
                        finish();
                    }
                });
    }
}
