/*
 * Sends asynchronous form POST requests through one shared OkHttpClient. post turns the map into
 * form fields and may send the request to the server address configured in SdkInfo. postNew first
 * adds app, channel, device, SDK version and timestamp fields and then calls post. Results reach
 * the caller's okhttp3 Callback on an OkHttp thread, so any UI work there must be posted to the
 * main thread.
 */
package com.solnevik.core.utils;

import com.solnevik.core.BuildConfig;
import com.solnevik.core.common.bean.DeviceInfo;
import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.common.constants.UnionCode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 异步表单 POST，结果交给 okhttp3 的 Callback（在 OkHttp 的线程中回调）
 */
public class HttpUtil {
    private static HttpUtil sInstance;
    /**
     * A single client for all calls, so connection pool and dispatcher threads are shared.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    /**
     * 只提交给定的参数
     */
    public void post(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are dropped rather than sent as the text null; for example {a=1, b=null}
            // posts only a=1.
            if (entry.getValue() != null) {
                // String.valueOf turns numbers such as the long timestamp into decimal text.
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(toServer(url)).post(body.build()).build();
        // enqueue returns at once, and the callback runs later on OkHttp's dispatcher thread.
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * 给定参数之外再加上公共参数（应用、渠道、设备、时间）
     */
    public void postNew(String url, Map<String, Object> params, Callback callback) {
        SdkInfo sdkInfo = SdkInfo.getInstance();
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        Map<String, Object> allParams = new HashMap<>();
        allParams.put(UnionCode.ServerParams.UNION_APP_ID, sdkInfo.getAppId());
        allParams.put(UnionCode.ServerParams.UNION_CHANNEL, sdkInfo.getChannel());
        allParams.put(UnionCode.ServerParams.PACKAGE_NAME, deviceInfo.getPackageName());
        allParams.put(UnionCode.ServerParams.SDK_VERSION, BuildConfig.VERSION_NAME);
        allParams.put(UnionCode.ServerParams.APP_VERSION, deviceInfo.getAppVersion());
        allParams.put(UnionCode.ServerParams.SYSTEM_VERSION, deviceInfo.getSystemVersion());
        allParams.put(UnionCode.ServerParams.DEVICE_NAME, deviceInfo.getDeviceName());
        allParams.put(UnionCode.ServerParams.BRAND, deviceInfo.getBrand());
        allParams.put(UnionCode.ServerParams.SCREEN_SIZE, deviceInfo.getScreenSize());
        allParams.put(UnionCode.ServerParams.ANDROIDID, deviceInfo.getAndroidId());
        // Whole seconds since the epoch, not milliseconds.
        allParams.put(UnionCode.ServerParams.TIME, TimeUtil.unixTime());
        // putAll runs last, so a caller's field with the same key replaces the common one.
        allParams.putAll(params);
        post(url, allParams, callback);
    }

    /**
     * meta-data 配置了服务器地址时，换掉协议、主机和端口，保留路径和参数
     */
    private static HttpUrl toServer(String url) {
        // url must be a valid http or https address, because HttpUrl.get throws
        // IllegalArgumentException otherwise.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl server = HttpUrl.parse(SdkInfo.getInstance().getServerUrl());
        // When the configured value is not a valid http or https address, parse gives null and the
        // url is used as given.
        if (server == null) {
            return httpUrl;
        }
        // Only scheme, host and port change. A server address without an explicit port gets its
        // scheme's default, 80 for http or 443 for https.
        return httpUrl.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
