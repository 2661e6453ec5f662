/*
 * Wraps one private SharedPreferences file that holds the SDK's settings. Writes use apply, so
 * they go to disk in the background but later reads in the process see them at once.
 */
package com.solnevik.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地配置，存放在应用的 SharedPreferences 中
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "union_sdk";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, never null.
        return getPreferences(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false, which keeps flags such as showFloatView off until they are
        // stored.
        return getPreferences(context).getBoolean(key, false);
    }
}
