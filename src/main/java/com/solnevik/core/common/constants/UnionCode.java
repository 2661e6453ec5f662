/*
 * Groups the string keys and integer codes the SDK shares into nested holder classes: keys for
 * locally stored values, parameter names sent in server requests, login and payment type tags,
 * fragment selectors, action strings with their extra keys, and observer event ids. Nothing here
 * holds state or behavior, and every member is a compile-time constant. Anything that stores,
 * sends or compares these values depends on the exact literals, so changing one changes what is
 * written, sent or matched. Several names in different classes share one literal.
 */
package com.solnevik.core.common.constants;

public class UnionCode {
    /**
     * Keys for values kept on the device; OLD_USER_INFO_FILE names a store, and OLD_USER_NAME and
     * OLD_PASSWORD are the field keys read from it, so the three belong together.
     */
    public static final class SPCode {
        public static final String IS_REMEMBER_PASSWORD = "is_remember_password";
        public static final String IS_LOGIN = "is_login";
        public static final String IS_INVOKE_LOGIN = "is_invoke_login";
        public static final String IS_SHOW_LOGIN_TAB = "is_show_login_tab";

        public static final String OLD_USER_INFO_FILE = "jh_user_info";
        public static final String OLD_USER_NAME = "user_name";
        public static final String OLD_PASSWORD = "password";
        //WebH5APP
        public static final String ISWEBH5APP = "isWebH5App";
        public static final String AUTO_REGISTER_SEC = "autoRegistSec";
        //绑定手机号
        public static final String SHOW_LATESTBANDPHONE_TIME = "showLatestBindPhoneTime";
        public static final String SHOW_LATESTBANDPHONE_UID = "showLatestBindPhoneUid";

        public static final String SHOWFLOATVIEW = "showFloatView";

        /**
         * SERVERID has the same literal as ServerParams.SERVER_ID, but ROLEID and ROLENAME drop
         * the underscore that ServerParams.ROLE_ID and ROLE_NAME use, so the two sets are not
         * interchangeable.
         */
        public static final String SERVERID = "server_id";
        public static final String ROLEID = "roleid";
        public static final String ROLENAME = "rolename";
    }

    /**
     * Parameter names as they appear in requests to the server; the value, not the Java name, is
     * what the server sees.
     */
    public static final class ServerParams {

        /**
         * 登陆请求
         */

        //服务号系统请求参数
        public static final String UNION_APP_ID = "appid";
        public static final String UNION_CHANNEL = "adid";
        public static final String PACKAGE_NAME = "packagename";
        public static final String DEVICE_NAME = "devicename";
        public static final String SDK_VERSION = "sdkversion";
        public static final String SYSTEM_VERSION = "systemversion";
        public static final String APP_VERSION = "appversion";
        public static final String FROM = "from";
        public static final String SCREEN_SIZE = "screensize";
        /**
         * IMEI sends the literal "clientid", while IMEI2 sends "imei"; renaming either value
         * changes which field the server receives.
         */
        public static final String IMEI = "clientid";
        public static final String NET = "net";
        public static final String UA = "ua";
        public static final String TIME = "time"; // 发送手机的unix时间戳
        public static final String SIGN = "sign";
        public static final String BRAND = "brand";
        public static final String ANDROIDID = "androidid";
        public static final String OP = "op";
        public static final String MEID = "meid";
        public static final String IMEI2 = "imei";

        //H5启动sdk请求参数
        public static final String EXTRA_DATA = "extra";
        public static final String ACTION_TYPE = "action_type";
        public static final String APP_DATA = "app_data";

        //H5保存用户信息请求参数
        public static final String SUCCESS = "success";

        //初始化配置
        public static final String SHOWLOGO = "logo";
        public static final String SHOWKEFU = "by_kefu";

        //联系信息
        public static final String CONTACT_QQ = "qq";
        public static final String CONTACT_TEL = "tel";
        public static final String CONTACT_EMAIL = "email";
        public static final String CONTACT_TIME = "contact_time";
        public static final String CONTACT_ONLINE = "contact_online";
        public static final String CONTACT_ONLINETEXT = "online_text";

        //Game传递参数
        public static final String DEVICE_ID = "device_id";
        public static final String IMSI = "imsi";
        public static final String APP_NAME = "application_name";

        //账号密码相关请求参数
        public static final String UNION_USER_ACCOUNT = "username";
        /**
         * UNION_PASSWORD, PASSWORD and SPCode.OLD_PASSWORD are all the same string "password", so
         * they compare equal.
         */
        public static final String UNION_PASSWORD = "password";
        public static final String SCOPE = "scope";
        public static final String AUTH_CODE = "authorize_code";
        public static final String APP_ID = "app_id";
        /**
         * USER_ID is "id" and UNION_USER_ID is "user_id"; they are distinct keys, not aliases.
         */
        public static final String USER_ID = "id";
        public static final String REAL_NAME = "real_name";
        public static final String ID_CARD = "id_card";
        public static final String BIND_PHONE = "bindPhone";
        public static final String FORGOT = "forgot";

        public static final String UNBIND_TEL = "unbindPhone";

        public static final String UNION_USER_ID = "user_id";
        public static final String PASSWORD = "password";

        //短信相关请求参数
        public static final String TEL_NUM = "phone";
        public static final String UNION_EVENT_UNBIND_TEL = "phone_unbunding";
        public static final String UNION_EVENT_FORGET_PASSWORD = "forgot_password";
        public static final String VERIFY_CODE = "code";

        //统一登录用户相关信息请求参数
        public static final String UNION_NEW_PASSWORD = "new_password";
        public static final String UNION_RAW_PASSWORD = "raw_password";
        public static final String UNION_REPEAT_PASSWORD = "repeat_password";
        public static final String ACCESS_TOKEN = "access_token";

        //支付相关请求参数
        public static final String OUT_TRADE_NO = "out_trade_no";
        public static final String ASYNC_CALLBACK_URL = "callback_url";
        public static final String GAME_COIN = "game_coin";
        public static final String PRODUCT_DESC = "product_desc";
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCT_NAME = "product_name";
        public static final String RATE = "rate";
        public static final String ROLE_ID = "role_id";
        public static final String ROLE_NAME = "role_name";
        public static final String SERVER_ID = "server_id";
        public static final String TOTAL_CHARGE = "total_charge";
        /**
         * Holds only the parameter name; the three-letter codes themselves are the strings in
         * CurrencyCode.
         */
        public static final String CURRENCY_CODE = "currency_code";
        public static final String EXTEND = "extend";
        public static final String UNION_EXTEND = "union_extend";
        public static final String ORDER = "order";
        public static final String PAY_TYPE = "pay_type";
        public static final String TOTAL_FEE = "total_fee";
    }

    /**
     * Integer tags 0 and 1; code comparing against them must use these values.
     */
    public static final class LoginType {
        public static final int BASE = 0;
        public static final int UNION = 1;
    }

    /**
     * BASE and ALI hold the same literal, so a check against either matches the same value; only
     * WX differs.
     */
    public static final class PayType {
        public static final String BASE = "alipayOrder";
        public static final String ALI = "alipayOrder";
        public static final String WX = "wechatOrder";
    }

    /**
     * TYPE is the key name, and the ints 0 to 5 are distinct selector values paired with it; a new
     * selector needs an unused number.
     */
    public static final class FragmentType {
        public static final String TYPE = "FragmentType";
        public static final int FRAGMENT_DEFAULT = 0;
        public static final int FRAGMENT_ONE_KEY_LOGIN = 1;
        public static final int FRAGMENT_ONE_KEY_REGISTER = 2;
        public static final int FRAGMENT_REGISTER = 3;
        public static final int FRAGMENT_LOGIN = 4;
        public static final int FRAGMENT_SERVICE = 5;
    }

    /**
     * Action strings for lifecycle events and the user center, plus the extra keys that go with
     * them; a receiver must match these exact strings.
     */
    public static final class IntentParam {
        public static final String EXTRA_ACCOUNT = "account";

        public static final String ACITON_ON_EXIT = "com.dalan.onExit";
        public static final String ACITON_ON_PAUSE = "com.dalan.onPause";
        public static final String ACITON_ON_STOP = "com.dalan.onStop";
        public static final String ACITON_ON_RESUME = "com.dalan.onResume";

        //通过Action启动用户中心
        public static final String ACITON_USER_CENTER_TARGET = "com.dalan.userCenter.target";
        public static final String EXTRA_TARGET_TAB = "target_tab";
    }


    /**
     * Ids are offsets from a base of 500, so ON_CREATE is 501 and ON_LOGIN_SUCCESS is 505. A new
     * event should take the next offset, 506, so the values stay distinct.
     */
    public static final class ObserverEvent {
        public static final int ObserverEvent_BASE = 500;
        public static final int ON_CREATE = ObserverEvent_BASE + 1;
        public static final int ON_PAUSE = ObserverEvent_BASE + 2;
        public static final int ON_RESUME = ObserverEvent_BASE + 3;
        public static final int ON_PAY_SUCCESS = ObserverEvent_BASE + 4;
        public static final int ON_LOGIN_SUCCESS = ObserverEvent_BASE + 5;

    }

}
