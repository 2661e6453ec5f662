/*
 * Holds endpoint addresses as string constants, most built by appending a path to one account
 * base, so changing that base moves all of them together. Two fields are not final. SHOW_PAY_UI is
 * computed from H5_PAY_BASE_URL_HTTPS once, when the class initializes, so reassigning that field
 * later does not change SHOW_PAY_UI.
 */
package com.solnevik.core.common.constants;

public class Url {

    /**
     * Has no trailing slash, so every path appended to it starts with "/".
     */
    public static final String OAUTH_BASE_URL_HTTP = "https://api.sdk-platform.example";
    public static final String PAY_BASE_URL = "https://payments.game-vendor.example/v1";
    public static final String PAY_BASE_URL_HTTPS = "https://payapi.pay-vendor.example";

    /**
     * Not final and ends with a slash, so "pay/" is appended with no separator. Because it is not
     * final, SHOW_PAY_UI is fixed at class initialization rather than inlined.
     */
    public static String H5_PAY_BASE_URL_HTTPS = "https://res.sdk-platform.example/boot/1.0.0/";

    public static final String ACTIVATE_URL = OAUTH_BASE_URL_HTTP + "/app/active";
    public static final String APPCONFIG_URL = OAUTH_BASE_URL_HTTP + "/app/config";
    public static final String SERVICE_UI = OAUTH_BASE_URL_HTTP + "/kf.html";

    /**
     * H5 WebView debug 环境测试地址
     */
    public static String WebJs_URL = "https://res.sdk-platform.example/sdk/demo.html";

    /**
     * PHP oauth 相关接口
     */
    // 快速登陆URL
    public static final String FAST_LOGIN_URL = OAUTH_BASE_URL_HTTP + "/account/quick";
    // 注册URL
    public static final String REGISTER_URL = OAUTH_BASE_URL_HTTP + "/account/register";
    //用户名登录URL
    public static final String LOGIN_URL = OAUTH_BASE_URL_HTTP + "/account/authorize";
    // token 探测
    public static final String CHANGE_TOKEN = OAUTH_BASE_URL_HTTP + "/account/token";
    // 手机绑定状态查询 URL
    public static final String CHECK_BIND_TEL_URL = OAUTH_BASE_URL_HTTP + "/profile/isBindPhone";

    //用户信息概览URL
    public static final String GET_USER_INFO_URL = OAUTH_BASE_URL_HTTP + "/profile/overview";
    //用户实名认证
    public static final String IDENTITY_BIND_URL = OAUTH_BASE_URL_HTTP + "/profile/bindIdentity";
    //用户密码重置
    public static final String RESET_PASSWORD_URL = OAUTH_BASE_URL_HTTP + "/profile/passwordReset";


    /**
     * Contains %s and is meant for String.format. For example, formatting it with a segment "x"
     * yields the base followed by "/sms/x".
     */
    public static final String REQUEST_SMS_CODE_URL = OAUTH_BASE_URL_HTTP + "/sms/%s";
    //绑定短信过程
    public static final String BIND_TEL_URL = OAUTH_BASE_URL_HTTP + "/code/bindPhone";
    //解绑短信验证
    public static final String UNBIND_TEL_URL = OAUTH_BASE_URL_HTTP + "/code/unbindPhone";
    //忘记密码短信验证
    public static final String FORGET_PASSWORD_URL = OAUTH_BASE_URL_HTTP + "/code/forgot";

    /**
     * Shares the account base like the other profile paths, though it sits with the payment group.
     */
    public static final String ANTI_ADDICTION_FOR_PAY = OAUTH_BASE_URL_HTTP + "/profile/isBindIdentity";
    /**
     * PHP payment 相关接口
     */
    // 支付页面地址
    public static final String SHOW_PAY_UI = H5_PAY_BASE_URL_HTTPS + "pay/";

    /**
     * Also a format template; the %s becomes the last path segment under "/pay/".
     */
    public static final String REQUEST_ORDER = OAUTH_BASE_URL_HTTP + "/pay/%s";

    /**
     * PHP Notification 相关接口
     */
    // 一键注册信息获取URL
    public static final String GET_REGISTER_INFO_URL = OAUTH_BASE_URL_HTTP + "/quickaccount";
    //短信验证码验证
    public static final String CHECK_SMS_CODE_URL = OAUTH_BASE_URL_HTTP + "/?";
    // 客服URL
    public static final String KEFU = "http://kefu.game-vendor.example/";
}
