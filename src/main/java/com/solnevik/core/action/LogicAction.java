/*
 * Implements the SDK's core logic behind ILogicAction. init stores the context, asks for any
 * missing phone-state and storage permissions, loads the SdkInfo and DeviceInfo singletons, sets
 * logging, clears the "is_login" flag, swaps the SERIF typeface and sends the activation request.
 * Login, pay, the bind-phone prompt and exit open screens through UiAction, while account calls go
 * to AccountManager and forward its results unchanged. mContext is shared state: isSDKInit checks
 * it, and the inner callback classes cast it to Activity to post results on the UI thread, so init
 * must run first and must be given an Activity.
 */
package com.solnevik.core.action;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.DeviceInfo;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.ILogicAction;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.core.utils.UiUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LogicAction implements ILogicAction {

    /**
     * Set by init and replaced by exit; the inner callback classes cast it to Activity, so it must
     * hold an Activity whenever they fire.
     */
    private Context mContext;//用于存储传入的上下文
    private SdkInfo mSdkInfo;
    private DeviceInfo mDeviceInfo;
    /**
     * Created only in init, so fastLogin, regist and getUserInfo need init to have run first.
     */
    private AccountManager accountManager;


    //初始化sdk
    @Override
    public void init(Context context, UnionCallBack<JSONObject> initInnerCallback) {
        // Stored before activate so the activation request and the inner callbacks can use it.
        mContext = context;
        //动态申请权限
        checkAndRequestPermisson(context);
        // The singletons get the application context, not the Activity passed in.
        mSdkInfo = SdkInfo.getInstance().init(context.getApplicationContext());
        mDeviceInfo = DeviceInfo.getInstance().init(context.getApplicationContext());
        accountManager = new AccountManager();

        // Reads the debug flag from SdkInfo, so SdkInfo must be initialised on the line above
        // first.
        setDebugMode(mSdkInfo.isDebugEnable());
        // Every init resets the flag, so logout reports "没有登录" until something else sets it to
        // true.
        PreferenceUtil.putBoolean(context.getApplicationContext(), "is_login", false);
        //替换系统字体
        replaceFont(context);
        //激活sdk
        activate(initInnerCallback);
    }


    /**
     * 设置Debug模式 os:开启此模式会输出sdk的日志信息
     *
     * @param isDebugEnable
     */
    private void setDebugMode(boolean isDebugEnable) {
        if (isDebugEnable) {
            LogUtil.d("UnionSDK had open debug model");
            LogUtil.enableLog();
        } else {
            LogUtil.d("UnionSDK had close debug model");
            LogUtil.disableLog();
        }
    }

    /**
     * Loads the class by name through reflection and calls its startService(Context) on an
     * instance made with the no-argument constructor; a missing class or method only prints a
     * stack trace.
     */
    private void startService(Context context){
        try {
            //启动cp后台服务
            Class<?> clazz = Class.forName("com.sdk.invoke.InvokeUi");
            Method method = clazz.getDeclaredMethod("startService",Context.class);
            method.invoke(clazz.newInstance(),context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换系统字体
     *
     * @param context
     */
    private void replaceFont(Context context) {
        try {
            // Missing assets or reflection errors land in the catch, which only prints, so init
            // goes on with the stock font.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fz.ttf");
            // SERIF is a static field, so set(null, ...) replaces it for the whole process and any
            // later use of Typeface.SERIF gets this font.
            Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活sdk
     */
    private void activate(UnionCallBack initInnerCallback) {
        // The map is empty, and the caller's callback is passed straight through, so the
        // activation result goes directly to initInnerCallback.
        Map<String, Object> dataMap = new HashMap<>();
        AccountHttpHelper.getInstance().activate(dataMap, initInnerCallback, mContext);

    }

    /**
     * 动态申请权限
     *
     * @param context
     */
    private void checkAndRequestPermisson(Context context) {
        // Collects only the permissions not yet granted, so an app that already holds both makes
        // no request.
        List<String> needRequestPermissonList = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissonList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            needRequestPermissonList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needRequestPermissonList.size() != 0) {
            // toArray(new String[0]) returns an array sized to the list, e.g. length 1 when only
            // storage is missing.
            UiUtil.requestSelfPermission(context, needRequestPermissonList.toArray(new String[0]));
        }
    }

    //**************************以下是登陆注册相关***********************
    @Override
    public void login(Context context, UserInfo userInfo, UnionCallBack<LoginResponse> loginInnerCallback) {
        // userInfo is not used; if the SDK is ready the login screen opens, and loginInnerCallback
        // is only called here on failure.
        if (isSDKInit()) {
            LogUtil.d("UnionSDK invokeLoginUI");
            new UiAction().invokeLoginUI(context);
        } else {
            String msg = "UnionSDK not init yet";
            LogUtil.e(msg);
            loginInnerCallback.onFailure(msg);
        }
    }

    /**
     * 快速登陆
     *
     * @param context
     * @param loginInnerCallback
     */
    public void fastLogin(Context context, UnionCallBack<FastLoginResponse> loginInnerCallback) {
        // Forwards success and failure unchanged; returning null matches the String result that
        // UnionCallBack.onSuccess declares.
        accountManager.fastLogin(context, new UnionCallBack<FastLoginResponse>() {
            @Override
            public String onSuccess(FastLoginResponse fastLoginResponse) {
                loginInnerCallback.onSuccess(fastLoginResponse);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                loginInnerCallback.onFailure(msg);
            }
        });
    }


    public void regist(UserInfo userInfo, final UnionCallBack callBack) {
        accountManager.register(userInfo, new UnionCallBack() {
            @Override
            public String onSuccess(Object o) {
                callBack.onSuccess(o);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                callBack.onFailure(msg);
            }
        });
    }

    public void getUserInfo(String access_token, final UnionCallBack<UserCenter> callBack) {
        accountManager.getUserInfo(access_token, new UnionCallBack<UserCenter>() {
            @Override
            public String onSuccess(UserCenter userCenter) {
                callBack.onSuccess(userCenter);
                return null;
            }

            @Override
            public void onFailure(String msg) {
                callBack.onFailure(msg);
            }
        });
    }


    /**
     * 登出操作
     *
     * @param context         上下文
     * @param logoutInnerCallback 注销回调
     */
    @Override
    public void logout(Context context, UnionCallBack logoutInnerCallback) {
        // Reads the flag through mContext, not the context argument, so it depends on init having
        // stored one.
        if (PreferenceUtil.getBoolean(mContext,"is_login")) {
            LogUtil.d("UnionSDK logout onSuccess");
            logoutInnerCallback.onSuccess(null);
        } else {
            LogUtil.d("UnionSDK logout onFailure");
            logoutInnerCallback.onFailure("没有登录");
        }
    }

    @Override
    public void pay(final Context context, final UnionUserInfo unionUserInfo, final PayInfo payInfo, UnionCallBack unionCallBack) {
        LogUtil.d("UnionSDK invokePayUI");
        // The user and order are set before the anti-addiction check so that the pay page opened
        // afterwards uses them.
        PayManager.getInstance().init(unionUserInfo,payInfo);
        // true opens the H5 pay page; false shows the anti-addiction dialog instead. A failed
        // check reaches the game's pay callback and neither UI appears.
        PayManager.getInstance().isAntiAddiction(new UnionCallBack<Boolean>() {
            @Override
            public String onSuccess(Boolean aBoolean) {
                if(aBoolean){
                    new UiAction().invokePayUI(context, unionUserInfo, payInfo, Url.H5_PAY_BASE_URL_HTTPS);
                }else{
                    new UiAction().invokeAntiAddictionDialog(context);
                }

                return null;
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.d(msg);
                // Failure goes to the SDK-wide pay callback, not to the unionCallBack argument,
                // which this method never calls.
                UnionSDK.sPayInnerCallback.onFailure(msg);
            }
        });
    }

    @Override
    public void checkBindTel(final String access_token,final String uid, final UnionCallBack unionCallBack) {

        // A null or empty token shows a toast and returns without calling unionCallBack.
        if(TextUtils.isEmpty(access_token)){
            UiUtil.showShortToast(mContext,"请重新登录");
            LogUtil.e("please re login.");
            return;
        }

        // A fresh local AccountManager shadows the field, so this path does not depend on the one
        // created in init.
        AccountManager accountManager = new AccountManager();
        accountManager.getUserInfo(access_token, new UnionCallBack<UserCenter>() {

            @Override
            public String onSuccess(UserCenter userCenter) {
                // The prompt opens with mContext, not with any context passed in, so it uses the
                // Activity stored by init or exit.
                if(showDialog(userCenter)){
                    //弹出绑定手机验证框
                    new UiAction().invokeBindTelInstructionUI(mContext, access_token,uid);
                }
                return null;
            }

            // A failed lookup ends here without a prompt and without calling unionCallBack.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Decides whether to show the bind-phone prompt from stored preferences: with no stored uid,
     * or when the stored uid differs from this username, it shows whenever getRm() > 0; for the
     * same user it also needs at least one day since the last prompt. Example: stored time
     * 1,000,000,000 and now 1,086,400,000 gives a gap of 86,400,000 ms, exactly one day, so it
     * shows if getRm() > 0; one millisecond earlier it does not.
     */
    private boolean showDialog(UserCenter userCenter) {
        boolean show = false;
        boolean firstLogin = false;

        long currentTime = System.currentTimeMillis();


        String latest = PreferenceUtil.getString(mContext, "showLatestBindPhoneTime");
        long latestShowTime = 0;
        if (!TextUtils.isEmpty(latest)) {
            // Parses the decimal string that saveTime writes; with nothing stored it stays 0, so
            // any real current time is more than one day past it.
            latestShowTime = Long.parseLong(latest);
        }


        String uid = PreferenceUtil.getString(mContext, "showLatestBindPhoneUid");
        if (TextUtils.isEmpty(uid)) {
            firstLogin = true;
        }

        if (firstLogin) {
            show = userCenter.getRm() > 0;
        } else {
            // The stored value is compared with the username, the same value saveTime writes under
            // this key.
            if (PreferenceUtil.getString(mContext, "showLatestBindPhoneUid").equals(userCenter.getUsername())) {
                // currentTime > latestShowTime keeps a clock set back from passing; 24 * 60 * 60 *
                // 1000 = 86,400,000 still fits in an int.
                if (userCenter.getRm() > 0 && currentTime > latestShowTime && currentTime - latestShowTime >= 24 * 60 * 60 * 1000) {
                    show = true;
                } else {
                    show =  false;
                }
            } else {
                show =  userCenter.getRm() > 0;
            }
        }

        // The uid and time are saved only when the prompt shows, so the one-day wait counts from
        // the last prompt.
        if (show) {
            saveTime(currentTime, userCenter);
        }

        return show;
    }

    private void saveTime(long currentTime, UserCenter userCenter) {
        PreferenceUtil.putString(mContext, "showLatestBindPhoneUid", userCenter.getUsername());
        // The time is stored as a decimal string because it is saved with putString and read back
        // with Long.parseLong.
        PreferenceUtil.putString(mContext, "showLatestBindPhoneTime", currentTime + "");
    }



    @Override
    public void exit(Context context) {
        LogUtil.d("UnionSDK invokeExitUI");
        // Replaces mContext, so callbacks that fire after this use the exit context, which must
        // also be an Activity.
        this.mContext = context;
        new UiAction().invokeExitUI(context);
    }

    @Override
    public boolean isSDKInit() {
        // True once init has set all three fields; accountManager is not checked, but init sets it
        // in the same call.
        return !(mContext == null || mSdkInfo == null || mDeviceInfo == null);
    }

    /**
     * 为了中间的一些逻辑，在回调的时候需要对回调进行包装，中间某些逻辑处理也是在这
     */

    public class InitInnerCallback implements UnionCallBack<JSONObject> {
        /**
         * The game's callback; onSuccess and onFailure post to it on the UI thread of mContext.
         */
        private UnionCallBack<JSONObject> unionCallBack;

        public InitInnerCallback(UnionCallBack<JSONObject> unionCallBack) {
            this.unionCallBack = unionCallBack;
        }


        @Override
        public String onSuccess(JSONObject jsonData) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The post is queued and onSuccess returns null at once, before the game
                    // callback runs.
                    unionCallBack.onSuccess(jsonData);
                }
            });
            return null;
        }

        @Override
        public void onFailure(final String msg) {
            LogUtil.d("InitInnerCallback onFailure : " + msg);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The game callback runs first, then a dialog with no cancel path appears, and
                    // its only button ends the process with System.exit(0).
                    unionCallBack.onFailure(msg);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("初始化失败,退出游戏");
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            System.exit(0);
                        }
                    });
                    builder.create().show();
                }
            });


        }
    }


    /**
     * 注销回调，主要做两件事情 1.保存用户信息为登出状态 2.在游戏视图上显示登出状态提示语
     */
    public class LogoutInnerCallback implements UnionCallBack {

        /**
         * The game's logout callback, always called on the UI thread of mContext.
         */
        private UnionCallBack unionCallBack;

        public LogoutInnerCallback(UnionCallBack unionCallBack) {
            this.unionCallBack = unionCallBack;
        }

        @Override
        public String onSuccess(Object o) {
            LogUtil.d("LogoutInnerCallback onSuccess");
            // The flag is cleared before the game is told, so a later logout call reports that no
            // one is logged in.
            PreferenceUtil.putBoolean(mContext, "is_login", false);
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onSuccess(null);
                }
            });

            return null;
        }

        @Override
        public void onFailure(final String msg) {
            LogUtil.d("LogoutInnerCallback onFailure : " + msg);
            // The failure message is shown as a toast before the game callback is posted with the
            // same text.
            UiUtil.showShortToastOnUiThread(mContext, msg);
            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    unionCallBack.onFailure(msg);
                }
            });
        }
    }

    /**
     * 退出回调
     */
    public class ExitInnerCallback implements ExitCallBack {
        /**
         * The game's exit callback; each event is forwarded to it on the UI thread.
         */
        private ExitCallBack exitCallBack;

        public ExitInnerCallback(ExitCallBack exitCallBack) {
            this.exitCallBack = exitCallBack;
        }

        @Override
        public void onExitGame() {
            LogUtil.d("ExitInnerCallback onExitGame");
            // A broadcast with a fixed action goes out before the game callback is posted, so
            // receivers hear of the exit first.
            mContext.sendBroadcast(new Intent().setAction("com.dalan.onExit"));
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exitCallBack.onExitGame();
                }
            });
        }

        @Override
        public void onContinueGame() {
            LogUtil.d("ExitInnerCallback onContinueGame");
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Continue only forwards the event; unlike onExitGame it sends no broadcast.
                    exitCallBack.onContinueGame();
                }
            });
        }
    }
}
