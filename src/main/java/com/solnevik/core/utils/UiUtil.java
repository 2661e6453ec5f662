/*
 * Small UI helpers: runtime permission requests, short toasts from any thread, and resource lookup
 * by name.
 */
package com.solnevik.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UiUtil {
    /**
     * Request code sent with each permission request, which comes back with the result to the
     * activity's onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;

    /**
     * 动态申请权限，只有 Activity 能发起申请
     */
    public static void requestSelfPermission(Context context, String[] permissions) {
        // Runtime permission requests exist from API 23. Below that, or for a non-Activity
        // context, the call does nothing.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= 23) {
            ((Activity) context).requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络回调线程中弹出提示
     */
    public static void showShortToastOnUiThread(final Context context, final String msg) {
        // Posting to the main looper lets network callbacks show toasts, since a toast needs a
        // looper thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, msg);
            }
        });
    }

    /**
     * 按 res/UIName 中的名字查找资源 id
     */
    public static int getResId(Context context, String name, String type) {
        // Returns 0 when the app's package has no resource with that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
