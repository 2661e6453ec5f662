/*
 * Posts two server requests through HttpUtil.postNew and turns each reply into a UnionCallBack
 * result: one fetches a pre-pay order for a payment type, the other asks whether an account has
 * bound identity information. Both reply handlers follow the same ladder. A transport error, a
 * non-200 status, a JSON parse error or a state other than 1 each end in onFailure, and only state
 * 1 reaches onSuccess. The helper keeps no per-request state; its one field is the lazily built
 * singleton.
 */
package com.solnevik.core.httpServer;

import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHttpHelper {

    /**
     * Built on the first getInstance call and reused for all later requests.
     */
    private static PayHttpHelper sInstance;

    private PayHttpHelper(){}

    public static PayHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayHttpHelper();
        }
        return sInstance;
    }
    // 后台获取预付订单
    public void requestOrder(Map<String, Object> params, String payType, UnionCallBack unionCallBack){
        // The params are logged as JSON and then posted; payType fills the last path segment, so a
        // payType of wx posts to /pay/wx.
        LogUtil.i("payData==" + new JSONObject(params).toString());
        HttpUtil.getInstance().postNew(String.format("https://api.service.example/pay/%s", payType), params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                unionCallBack.onFailure("网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("response = " + response.toString());
                // The body is read into a string once, before the status check, so it can be
                // logged whatever the status; an OkHttp body cannot be read a second time.
                String body = response.body().string();
                LogUtil.d("response body = " + body);
                // Only status 200 is parsed; any other code, including other 2xx codes, reports a
                // fixed server-error message and only logs the reason phrase.
                if (response.code() == 200){
                    // 读取data数据
                    try {
                        JSONObject bodyJson = new JSONObject(body);
                        // getInt throws when state is missing or not a number, which lands in the
                        // parse-error branch; state 1 passes the data object to onSuccess, and any
                        // other value, such as 0, takes the msg branch.
                        int ret = bodyJson.getInt("state");
                        if (ret == 1){
                            JSONObject contentJson = bodyJson.getJSONObject("data");
                            unionCallBack.onSuccess(contentJson);
                        } else {
                            // A non-1 reply without a msg string throws here and is reported as a
                            // parse error instead.
                            String msg = bodyJson.getString("msg");
                            LogUtil.d("server response msg : " + msg);
                            unionCallBack.onFailure(msg);
                        }
                    } catch (JSONException e){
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

    // 查询账号是否已绑定实名信息
    public void antiAddictionForPay(Map<String, Object> params, String uid, UnionCallBack<Boolean> unionCallBack){
        // Same reply handling as requestOrder, but the fixed URL is formatted with no arguments,
        // so it is used as written.
        HttpUtil.getInstance().postNew(String.format("https://api.service.example/profile/isBindIdentity"), params, new Callback(){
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
                if (response.code() == 200){
                    // 读取data数据
                    try {
                        JSONObject bodyJson = new JSONObject(body);
                        int ret = bodyJson.getInt("state");
                        if (ret == 1){
                            JSONObject contentJson = bodyJson.getJSONObject("data");
                            // A data object without a boolean is_bind_identity throws and is
                            // reported as a parse error, never as false.
                            boolean is_bind_identity = contentJson.getBoolean("is_bind_identity");
                            unionCallBack.onSuccess(is_bind_identity);
                        } else {
                            String msg = bodyJson.getString("msg");
                            LogUtil.d("server response msg : " + msg);
                            unionCallBack.onFailure(msg);
                        }
                    } catch (JSONException e){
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
