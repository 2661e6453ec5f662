/*
 * Hosts one WebView whose layout, view id and JavaScript bridge object are all chosen by the
 * boolean pay extra. Both variants enable JavaScript, keep navigation inside the WebView and load
 * the url extra. Each bridge method reports to the SDK and then closes the screen.
 */
package com.solnevik.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.res.UIName;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.UiUtil;

/**
 * H5 页面：支付页（EXTRA_PAY 为 true）或个人中心页。
 * The page talks back through the JavaScript object JS_NAME: paySuccess(msg) and payFailure(msg)
 * on the pay page, logout() on the personal center.
 */
public class WebActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PAY = "pay";
    public static final String JS_NAME = "zksdk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so any start without EXTRA_PAY, such as the one from
        // UserManager's float button, gets the personal center variant.
        boolean pay = getIntent().getBooleanExtra(EXTRA_PAY, false);
        setContentView(UiUtil.getResId(this,
                pay ? UIName.layout.by_activity_h5 : UIName.layout.zk_by_activity_web, "layout"));
        WebView webView = findViewById(UiUtil.getResId(this,
                pay ? UIName.id.by_h5_webview : UIName.id.by_webview, "id"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // Only one of the two bridge objects is exposed, so pay methods are absent on the personal
        // center page and logout is absent on the pay page.
        webView.addJavascriptInterface(pay ? new PayJsInterface() : new UserCenterJsInterface(), JS_NAME);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * 支付页回传支付结果
     */
    public class PayJsInterface {
        /**
         * JavaScript bridge methods are called on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void paySuccess(String msg) {
            UnionSDK.sPayInnerCallback.onSuccess(msg);
            finish();
        }

        @JavascriptInterface
        public void payFailure(String msg) {
            UnionSDK.sPayInnerCallback.onFailure(msg);
            finish();
        }
    }

    /**
     * 个人中心页切换账号
     */
    public class UserCenterJsInterface {
        @JavascriptInterface
        public void logout() {
            // Reaches the callback the game gave to UserManager.registerLogoutCallback.
            UserManager.getInstance().logout();
            finish();
        }
    }
}
