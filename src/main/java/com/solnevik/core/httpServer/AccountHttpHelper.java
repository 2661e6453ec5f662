/*
 * Sends account, profile, SMS and app-configuration requests to a remote HTTP API and turns each
 * JSON reply into a UnionCallBack result. Each public method hands its parameter map to HttpUtil
 * with an okhttp3 Callback. That callback reads the body once and requires HTTP 200, then a
 * top-level "state" of 1, before it reads the "data" object; otherwise it reports the server's
 * "msg" or a fixed error text. activate differs: it re-sends itself after a one-second pause on
 * network, HTTP or parse failure. On success it writes the server's settings through
 * PreferenceUtil and into static Url fields before calling onSuccess.
 */
package com.solnevik.core.httpServer;

import android.content.Context;
import android.text.TextUtils;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.login.TokenResponse;
import com.solnevik.core.utils.Base64;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields besides the singleton reference, so each call's result depends only on its
 * arguments and the server reply.
 */
public class AccountHttpHelper {
    /**
     * Created lazily by getInstance and, being static, kept for the life of the process once set.
     */
    private static AccountHttpHelper sInstance;

    /**
     * Private so that getInstance is the way to obtain an instance.
     */
    private AccountHttpHelper() {
    }

    /**
     * Returns the shared helper, creating it on the first call.
     */
    public static AccountHttpHelper getInstance() {
        if (null == sInstance) {
            sInstance = new AccountHttpHelper();
        }
        return sInstance;
    }

    /**
     * Posts params to the activation endpoint and, once the reply has state 1, stores the returned
     * settings before reporting success with the raw "data" object. Network errors, non-200
     * statuses and JSON errors make it wait one second and call itself again with the same
     * arguments and no attempt count, so unionCallBack hears nothing until a parseable 200 reply
     * arrives. A reply whose state is not 1 is not retried and goes to onFailure with the server's
     * "msg". context is used only for the PreferenceUtil writes.
     */
    public void activate(Map<String, Object> params, UnionCallBack<JSONObject> unionCallBack, final Context context) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/app/active", params, new Callback() {
                    // OkHttp calls this when no HTTP response was obtained, such as a connection
                    // failure or timeout.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        LogUtil.d("activate 网络错误～");
                        try {
                            // The pause spaces out re-sends; an interrupt only prints the stack
                            // trace and the retry still follows.
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        // 重试
                        activate(params, unionCallBack, context);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        // string() reads and closes the body, so it can be read only once; every
                        // later step uses this copy.
                        final String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        // Only exactly 200 counts; any other status, including other 2xx codes,
                        // takes the retry branch at the bottom.
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                // getInt throws JSONException if "state" is missing or not
                                // numeric, which lands in the outer catch and triggers a retry.
                                int ret = bodyJson.getInt("state");
                                // State 1 is the only success value; 0 or any other number goes to
                                // the else branch.
                                if (ret == 1) {
                                    LogUtil.d("activate success");
                                    // "data" must be a JSON object; because it is read outside the
                                    // inner try, a missing "data" causes a retry rather than a
                                    // fallback to defaults.
                                    JSONObject jsonData = bodyJson.getJSONObject("data");
                                    // Defaults used for any field not read below: logo and kf 0,
                                    // empty lk and lp, sec -1 meaning nothing is stored, and fl 1,
                                    // which keeps showFloatView true.
                                    int response_logo = 0;
                                    String response_lk = "";
                                    int autoRegistSec = -1;
                                    int response_kf = 0;
                                    String response_lp = "";
                                    int response_fl = 1;

                                    // Fields are read in this order and the first missing or
                                    // mistyped one skips the rest. For example, if "logo" and "kf"
                                    // are present but "lk" is absent, sec, lp and fl also keep
                                    // their defaults even when the server sent them.
                                    try {
                                        response_logo = jsonData.getInt("logo");
                                        response_kf = jsonData.getInt("kf");
                                        response_lk = jsonData.getString("lk");
                                        autoRegistSec = jsonData.getInt("sec");
                                        response_lp = jsonData.getString("lp");
                                        response_fl = jsonData.getInt("fl");
                                    } catch (JSONException e) {
                                        // Only logged; the defaults above stand in for whatever
                                        // was not read.
                                        e.printStackTrace();
                                    }

                                    //保存自动注册有效时间
                                    if (autoRegistSec != -1) {
                                        PreferenceUtil.putInt(context, "autoRegistSec", autoRegistSec);
                                    }

                                    //设置个人中心web地址
                                    if (!TextUtils.isEmpty(response_lk)) {
                                        // The value arrives Base64-encoded; the decoded text
                                        // replaces the static Url.WebJs_URL for the whole process,
                                        // so later readers of that field see the new address. An
                                        // empty or unread lk keeps the existing value.
                                        Url.WebJs_URL = new String(Base64.decode(response_lk));
                                        LogUtil.i("response_lk==" + response_lk + "response_h5==" + Url.WebJs_URL);
                                    }

                                    //支付地址
                                    if (!TextUtils.isEmpty(response_lp)) {
                                        // Same pattern for Url.H5_PAY_BASE_URL_HTTPS: only a
                                        // non-empty lp overwrites it.
                                        Url.H5_PAY_BASE_URL_HTTPS = new String(Base64.decode(response_lp));
                                        LogUtil.i("response_lp==" + response_lp +
                                                "response_payUrl==" + Url.H5_PAY_BASE_URL_HTTPS);
                                    }

                                    // 显示官方渠道的logo
                                    boolean showLogo = response_logo == 1;
                                    // Only logo exactly 1 stores true; 0, 2 or an unread logo
                                    // stores false, and the key is written on every successful
                                    // activation.
                                    PreferenceUtil.putBoolean(context, "logo", showLogo);

                                    // 显示客服按钮
                                    boolean showKefu = response_kf == 1;
                                    // Contact details are read only when kf is 1. A missing
                                    // "contact" object or any of its four strings throws
                                    // JSONException, and the outer catch turns that into a full
                                    // retry even though the earlier settings were already saved.
                                    if (showKefu) {
                                        JSONObject contactJson = jsonData.getJSONObject("contact");
                                        if (contactJson != null) {
                                            // Each server key is stored under the same preference
                                            // name, except "time", which is saved as
                                            // "contact_time".
                                            PreferenceUtil.putString(context, "qq",
                                                    contactJson.getString("qq"));
                                            PreferenceUtil.putString(context, "tel",
                                                    contactJson.getString("tel"));
                                            PreferenceUtil.putString(context, "email",
                                                    contactJson.getString("email"));
                                            PreferenceUtil.putString(context, "contact_time",
                                                    contactJson.getString("time"));
                                        }
                                    }
                                    // Reached only after the contact block succeeds, so this flag
                                    // is never saved alongside a failed contact read.
                                    PreferenceUtil.putBoolean(context, "by_kefu", showKefu);

                                    boolean showFlotView = true;
                                    // fl is turned into a flag where only 0 hides the floating
                                    // view; 1, 2 or the default keep it shown.
                                    if (response_fl == 0) {
                                        showFlotView = false;

                                    }
                                    PreferenceUtil.putBoolean(context, "showFloatView", showFlotView);
                                    // 配置保存完成后回调初始化成功
                                    unionCallBack.onSuccess(jsonData);
                                } else {
                                    // A rejected activation reports the server message once and is
                                    // not retried; a missing "msg" instead throws into the catch
                                    // below and retries.
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Reached when the body is not valid JSON, or when "state",
                                // "data", a needed "msg" or a needed contact field is missing or
                                // mistyped.
                                LogUtil.d("activate 数据解释错误～");
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                // 重试
                                activate(params, unionCallBack, context);
                            }
                        } else {
                            // The reason phrase is only logged; the retry re-sends the same
                            // params.
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            LogUtil.d("activate 服务器出错了～");
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 重试
                            activate(params, unionCallBack, context);
                        }
                    }
                });
    }

    /**
     * Posts credentials to the authorize endpoint. On state 1 it reports a LoginResponse holding
     * the "username" taken from params, not from the reply, and the returned "authorize_code".
     * Every failure is reported once with no retry.
     */
    public void login(Map<String, Object> params, UnionCallBack<LoginResponse> unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/account/authorize", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        // Reports a fixed network-error text rather than the exception message;
                        // the exception itself goes only to the log.
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    LoginResponse loginResponse = new LoginResponse();
                                    // The cast requires the "username" entry in params to be a
                                    // String; an absent key gives null.
                                    loginResponse.setUnionUserAccount((String) params.get("username"));
                                    // A missing "data" or "authorize_code" throws JSONException,
                                    // so the caller gets the parse-error text instead of success.
                                    loginResponse.setAuthorizeCode(contentJson.getString("authorize_code"));
                                    LogUtil.d("UnionSDK login onSuccess");
                                    unionCallBack.onSuccess(loginResponse);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            // Non-200 statuses report a fixed server-error text; the reason phrase
                            // goes only to the log.
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }

    /**
     * Requests quick account creation and, on state 1, reports a FastLoginResponse filled with the
     * "username" and "password" strings from "data". Unlike login, it does not log the raw body.
     */
    public void fashLogin(Map<String, Object> params, UnionCallBack<FastLoginResponse> unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/account/quick", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        // Read once here, but parsed only when the status is 200.
                        String body = response.body().string();
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    FastLoginResponse fastLoginResponse = new FastLoginResponse();
                                    // getString also accepts numbers and booleans and converts
                                    // them to text, so a numeric username still succeeds.
                                    fastLoginResponse.setUsername(contentJson.getString("username"));
                                    fastLoginResponse.setPassword(contentJson.getString("password"));
                                    LogUtil.d("UnionSDK login onSuccess");
                                    unionCallBack.onSuccess(fastLoginResponse);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }

                    }
                });
    }

    /**
     * Posts registration data. Success carries no payload, so onSuccess receives null. The raw
     * UnionCallBack type accepts a callback of any generic type.
     */
    public void register(Map<String, Object> params, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/account/register", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    // Only "state" is checked; any "data" in the reply is ignored.
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    // The rejection message is logged before it is reported.
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }

                    }
                });
    }

    /**
     * Requests an access token through HttpUtil.post instead of postNew. On state 1 it reports a
     * TokenResponse built from username, access_token, expires_in and id in "data".
     */
    public void getAccessToken(Map<String, Object> params, UnionCallBack<TokenResponse> unionCallBack) {
        HttpUtil.getInstance()
                .post("https://api.gameplatform.example/account/token", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    TokenResponse tokenResponse = new TokenResponse();
                                    tokenResponse.setUsername(contentJson.getString("username"));
                                    tokenResponse.setAccess_token(contentJson.getString("access_token"));
                                    // expires_in and id must be numbers or numeric strings; getInt
                                    // truncates a fractional value such as 7200.9 to 7200, and a
                                    // non-numeric value makes the whole reply a parse error.
                                    tokenResponse.setExpires_in(contentJson.getInt("expires_in"));
                                    tokenResponse.setId(contentJson.getInt("id"));
                                    LogUtil.d("UnionSDK accessToken onSuccess");
                                    unionCallBack.onSuccess(tokenResponse);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }


                    }
                });
    }

    /**
     * Posts to the same quick-account endpoint as fashLogin, but wraps the returned "username" and
     * "password" in a UserInfo instead.
     */
    public void getRegisterInfo(Map<String, Object> params, UnionCallBack<UserInfo> unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/account/quick", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    UserInfo userInfo = new UserInfo();
                                    // The server's "username" becomes the UserInfo account name;
                                    // both values must be present or the reply is reported as a
                                    // parse error.
                                    userInfo.setUserAccount(contentJson.getString("username"));
                                    userInfo.setPassword(contentJson.getString("password"));
                                    unionCallBack.onSuccess(userInfo);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }


                    }
                });
    }

    /**
     * Fetches the profile overview and copies eight "data" fields into a UserCenter: id, the two
     * bind flags, id_card, phone, real_name, username and rm.
     */
    public void getUserInfo(Map<String, Object> params, UnionCallBack<UserCenter> unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/profile/overview", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This callback reports the network failure without logging the exception.
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    UserCenter userCenter = new UserCenter();
                                    userCenter.setId(contentJson.getInt("id"));
                                    // getBoolean accepts JSON true/false or the strings
                                    // "true"/"false" in any case; a number such as 1 throws, and
                                    // the whole reply becomes a parse error.
                                    userCenter.setIs_bind_identity(contentJson.getBoolean("is_bind_identity"));
                                    userCenter.setIs_bind_phone(contentJson.getBoolean("is_bind_phone"));
                                    // getString on a JSON null returns the text "null" rather than
                                    // Java null, so empty profile fields can arrive as that
                                    // string.
                                    userCenter.setId_card(contentJson.getString("id_card"));
                                    userCenter.setPhone(contentJson.getString("phone"));
                                    userCenter.setReal_name(contentJson.getString("real_name"));
                                    userCenter.setUsername(contentJson.getString("username"));
                                    // rm is read as a double, so an integer such as 5 is accepted
                                    // as 5.0.
                                    userCenter.setRm(contentJson.getDouble("rm"));
                                    unionCallBack.onSuccess(userCenter);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                // Any single missing or mistyped profile field discards the whole
                                // profile and reports the parse-error text.
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }

                    }
                });
    }

    /**
     * Asks whether the account has a bound phone and reports the "is_bind_phone" value from "data"
     * as a Boolean.
     */
    public void checkBindTel(Map<String, Object> params, UnionCallBack<Boolean> unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/profile/isBindPhone", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    // The outcome follows "state", not this flag: false is a
                                    // normal success result, not a failure.
                                    unionCallBack.onSuccess(contentJson.getBoolean("is_bind_phone"));
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }

                    }
                });
    }

    /**
     * Binds a phone number; only "state" decides the outcome, and onSuccess receives null.
     */
    public void bindTel(Map<String, Object> params, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/code/bindPhone", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }

    /**
     * Unbinds the phone with the same handling as bindTel: onSuccess(null) on state 1, otherwise
     * the server message.
     */
    public void unBindTel(Map<String, Object> params, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/code/unbindPhone", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }

    /**
     * Submits identity data for binding; state 1 gives onSuccess(null), any other state gives the
     * server's msg.
     */
    public void identityBind(Map<String, Object> params, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/profile/bindIdentity", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }

    /**
     * Requests an SMS code where SMSType picks the endpoint. It is substituted as the final path
     * segment after sms/, so an SMSType of "abc" posts to a path ending in sms/abc.
     */
    public void requestSMSCode(Map<String, Object> params, String SMSType, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew(String.format("https://api.gameplatform.example/sms/%s", SMSType), params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            // This error text differs slightly from the server-error text used by
                            // the other methods, so callers that match exact strings must allow
                            // for both.
                            unionCallBack.onFailure("服务器错误～");
                        }
                    }
                });
    }

    /**
     * Posts params with HttpUtil.post and takes no caller callback; the outcome appears only in
     * the log.
     */
    public void checkSMSCode(Map<String, Object> params) {
        HttpUtil.getInstance()
                .post("https://api.gameplatform.example/?", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        // Reading the body for the log also consumes and closes it.
                        LogUtil.d("response body = " + response.body().string());
                    }
                });
    }

    /**
     * Posts a password reset to the profile endpoint; state 1 gives onSuccess(null), any other
     * state gives the server's msg.
     */
    public void resetPassword(Map<String, Object> params, String uid, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew(String.format("https://api.gameplatform.example/profile/passwordReset", uid), params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }

                    }
                });
    }

    /**
     * Starts the forgotten-password flow; a rejection message is logged and then reported.
     */
    public void forgetPassword(Map<String, Object> params, UnionCallBack unionCallBack) {
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/code/forgot", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    unionCallBack.onSuccess(null);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }

    /**
     * 获取是否显示logo
     */
    public void getAppConfig(Map<String, Object> params, UnionCallBack unionCallBack) {
        // Unlike activate, this stores nothing and only reports the "logo" integer from "data" as
        // the success value.
        HttpUtil.getInstance()
                .postNew("https://api.gameplatform.example/app/config", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                JSONObject bodyJson = new JSONObject(body);
                                int ret = bodyJson.getInt("state");
                                if (ret == 1) {
                                    JSONObject jo = bodyJson.getJSONObject("data");
                                    // The number is passed on unchanged, so callers see 0, 1 or
                                    // whatever integer the server sends; a missing "logo" is
                                    // reported as a parse error.
                                    int logo_flag = jo.getInt("logo");
                                    // Autoboxed to Integer, so a callback reading the value must
                                    // expect an Integer.
                                    unionCallBack.onSuccess(logo_flag);
                                } else {
                                    String msg = bodyJson.getString("msg");
                                    LogUtil.d("server response msg : " + msg);
                                    unionCallBack.onFailure(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unionCallBack.onFailure("数据解释错误");
                            }
                        } else {
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }
}
