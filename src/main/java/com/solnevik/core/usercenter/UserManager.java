/*
 * Keeps one process-wide floating button over the game's activity, and the button opens
 * WebActivity on the personal center address. init binds the manager to an activity after dropping
 * any button from the previous one. showFloatWindow inflates the button once and attaches it to
 * the given activity's content, hideFloatWindow detaches it, and release detaches and forgets it.
 * The button appears only while the stored showFloatView flag is true. logout passes a logout from
 * the personal center page to the callback the game registered.
 */
package com.solnevik.core.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.interfaces.IUserCenter;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIName;
import com.solnevik.core.ui.WebActivity;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.core.utils.UiUtil;

/**
 * 用户中心：游戏界面上的悬浮按钮，点击打开个人中心页（Url.WebJs_URL）
 */
public class UserManager implements IUserCenter {
    private static UserManager sInstance;
    private Context mContext;
    private UnionUserInfo mUnionUserInfo;
    private UnionCallBack mLogoutCallback;
    private View mFloatView;

    /**
     * Created lazily on first use and then shared by every caller.
     */
    public static UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    /**
     * 绑定到游戏的 Activity，之前 Activity 上的悬浮按钮随之释放
     */
    @Override
    public void init(Context context) {
        // Release runs first, so the old button is detached from the previous activity and
        // dropped, and the next showFloatWindow inflates a new one for this context.
        release();
        mContext = context;
    }

    @Override
    public void setUserInfo(UnionUserInfo unionUserInfo) {
        mUnionUserInfo = unionUserInfo;
    }

    /**
     * 激活时服务器的 fl 为 0 则不显示悬浮按钮
     */
    @Override
    public void showFloatWindow(Context context) throws Exception {
        // getBoolean defaults to false, so no button is shown until that flag has been stored as
        // true.
        if (!PreferenceUtil.getBoolean(context, "showFloatView")) {
            return;
        }
        // Inflated only once and reused across show and hide calls; only release clears it.
        if (mFloatView == null) {
            mFloatView = LayoutInflater.from(context).inflate(
                    UiUtil.getResId(context, UIName.layout.zk_widget_float_view, "layout"), null);
            mFloatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from mContext, the context given to init, and sends no EXTRA_PAY.
                    // Url.WebJs_URL is read on each click, so an address set after the button was
                    // built still applies.
                    mContext.startActivity(new Intent(mContext, WebActivity.class)
                            .putExtra(WebActivity.EXTRA_URL, Url.WebJs_URL));
                }
            });
        }
        // The parent check keeps repeated show calls from adding a view that already has a parent,
        // which would throw; context must be an Activity for the cast.
        if (mFloatView.getParent() == null) {
            ((Activity) context).addContentView(mFloatView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
    }

    @Override
    public void hideFloatWindow(Context context) {
        // Removes the button from whatever parent holds it, so the context argument is not used.
        if (mFloatView != null && mFloatView.getParent() != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
        }
    }

    @Override
    public void release() {
        hideFloatWindow(mContext);
        // With the view nulled, the next show inflates a fresh one.
        mFloatView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 个人中心页没有需要处理的返回结果
    }

    @Override
    public void registerLogoutCallback(UnionCallBack callback) {
        mLogoutCallback = callback;
    }

    /**
     * 个人中心页切换账号，经 registerLogoutCallback 给的回调通知游戏
     */
    public void logout() {
        // registerLogoutCallback must have run before this is called; null is passed as the
        // success value.
        mLogoutCallback.onSuccess(null);
    }
}
