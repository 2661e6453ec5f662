/*
 * Sends SDK log lines through one static on/off switch, off by default, under a fixed tag unless e
 * is given its own.
 */
package com.solnevik.core.utils;

import android.util.Log;

/**
 * SDK 日志，init 按 meta-data 的 debug 开关打开或关闭
 */
public class LogUtil {
    private static final String TAG = "UnionSDK";
    /**
     * Starts false, so nothing is logged before enableLog is called.
     */
    private static boolean sEnable = false;

    public static void enableLog() {
        sEnable = true;
    }

    public static void disableLog() {
        sEnable = false;
    }

    public static void d(String msg) {
        if (sEnable) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (sEnable) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (sEnable) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * The only method that takes the caller's tag, and the same switch applies to it.
     */
    public static void e(String tag, String msg) {
        if (sEnable) {
            Log.e(tag, msg);
        }
    }
}
