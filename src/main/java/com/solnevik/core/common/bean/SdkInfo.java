/*
 * Reads the SDK's meta-data settings from the host app's manifest into one shared instance, which
 * is created on the first getInstance call. init must run before the getters return configured
 * values; until then they give empty strings and false. Each init re-reads every key, so a key
 * that has gone missing resets its field to empty.
 */
package com.solnevik.core.common.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 游戏在 AndroidManifest.xml 的 application 下以 meta-data 配置的 SDK 参数。
 * Read again on every init: app id, channel, debug switch and an optional server address
 * (scheme://host:port) that replaces the platform's host in every request.
 */
public class SdkInfo {
    public static final String META_APP_ID = "UNION_APP_ID";
    public static final String META_CHANNEL = "UNION_CHANNEL";
    public static final String META_DEBUG = "UNION_DEBUG";
    public static final String META_SERVER = "UNION_SERVER";

    private static SdkInfo sInstance;
    private String appId = "";
    private String channel = "";
    private boolean debugEnable;
    private String serverUrl = "";

    private SdkInfo() {
    }

    public static SdkInfo getInstance() {
        if (sInstance == null) {
            sInstance = new SdkInfo();
        }
        return sInstance;
    }

    public SdkInfo init(Context context) {
        // A failed lookup and an application with no meta-data both end in an empty Bundle. Every
        // field below then becomes "" and debug becomes false, so nothing fails.
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (metaData == null) {
            metaData = new Bundle();
        }
        appId = getValue(metaData, META_APP_ID);
        channel = getValue(metaData, META_CHANNEL);
        // Boolean meta-data comes back as a Boolean and prints as "true". parseBoolean ignores
        // case and treats anything else, including "", as false.
        debugEnable = Boolean.parseBoolean(getValue(metaData, META_DEBUG));
        serverUrl = getValue(metaData, META_SERVER);
        return this;
    }

    // 数字形式的 meta-data 读出来是 Integer，统一转成字符串
    private static String getValue(Bundle metaData, String key) {
        Object value = metaData.get(key);
        // A missing key gives "" instead of null, so the getters never return null strings.
        return value == null ? "" : String.valueOf(value);
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
