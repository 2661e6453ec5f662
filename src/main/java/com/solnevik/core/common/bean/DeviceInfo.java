/*
 * Collects the package name, app version, OS release, model, brand, screen size and Android ID
 * into one shared instance, which is created on the first getInstance call. The values stay null
 * until init runs; the app version is the exception and stays empty. init overwrites all of them
 * each time and returns the instance so that calls can be chained.
 */
package com.solnevik.core.common.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备与应用信息，作为公共请求参数发给服务器
 */
public class DeviceInfo {
    private static DeviceInfo sInstance;
    private String packageName;
    /**
     * Starts empty so that a failed package lookup in init leaves "" instead of null.
     */
    private String appVersion = "";
    private String systemVersion;
    private String deviceName;
    private String brand;
    private String screenSize;
    private String androidId;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceInfo();
        }
        return sInstance;
    }

    public DeviceInfo init(Context context) {
        packageName = context.getPackageName();
        try {
            // Looks up this app's own package. A NameNotFoundException is only logged, and
            // appVersion keeps its previous value.
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        systemVersion = Build.VERSION.RELEASE;
        deviceName = Build.MODEL;
        brand = Build.BRAND;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width, then height, in pixels; for example, 1080 and 2340 give "1080x2340".
        screenSize = metrics.widthPixels + "x" + metrics.heightPixels;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getBrand() {
        return brand;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getAndroidId() {
        return androidId;
    }
}
