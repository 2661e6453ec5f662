/*
 * Serves as the single entry point for the host game: most public calls check their arguments,
 * wrap or store the caller's callback, and hand the work to the one LogicAction created with the
 * singleton. The callback wrappers are kept in public static fields so that other SDK code can
 * reach the latest logout, exit, pay and login handlers. The host must call setLogoutCallBack
 * before init, and must call onLoginRsp after a successful login so that the user data pay checks
 * is in place. The lifecycle methods pass activity events to ObserverManager, send broadcasts, and
 * show or hide the float window once a UserCenterAdapter exists.
 */
package com.solnevik.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.core.action.LogicAction;
import com.solnevik.core.adapter.UserCenterAdapter;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.IActivityLifecycle;
import com.solnevik.core.interfaces.IUnionSdk;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.observer.EventMessage;
import com.solnevik.core.server.observer.ObserverManager;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class UnionSDK implements IActivityLifecycle, IUnionSdk {

	/**
	 * Created on the first getInstance call and returned to every later caller; the constructor is
	 * private, so no other instance is made here.
	 */
	private static UnionSDK sInstance;
	private UserCenterAdapter mUserCenterAdpater; // 账号管理控制类
	private LogicAction mLogicAction; // 回调函数控制类
	/**
	 * Starts as an empty UnionUserInfo and is replaced by onLoginRsp; pay refuses to proceed while
	 * any field it checks is still null.
	 */
	private UnionUserInfo mUserInfo = new UnionUserInfo();

	// uiCallback外部接口回调

	public static LogicAction.LogoutInnerCallback sLogoutInnerCallback = null;

	/**
	 * Replaced on each exit call, and the pay and login fields below are likewise overwritten on
	 * each call, so each field holds only the most recent caller's callback.
	 */
	public static LogicAction.ExitInnerCallback sExitInnerCallback = null;

	public static PayManager.PayInnerCallback sPayInnerCallback = null;

	public static LoginManager.LoginInnerCallback sLoginInnerCallback = null;

	private UnionSDK() {
		mLogicAction = new LogicAction();
	}

	public static UnionSDK getInstance() {
		if (sInstance == null) {
			sInstance = new UnionSDK();
		}
		return sInstance;
	}

	// 切换账号回调函数
	@Override
	public void setLogoutCallBack(UnionCallBack unionCallBack) {
		LogUtil.d("UnionSDK setLogoutCallBack");
		if (unionCallBack == null) {
			String msg = "UnionSDK logout fail,UnionCallBack can not be null";
			throw new RuntimeException(msg);
		}
		// This must run before init, which checks the field right after it starts LogicAction.
		sLogoutInnerCallback = mLogicAction.new LogoutInnerCallback(
				unionCallBack);
	}

	/*
	 * 初始化接口，对SDK各个模块进行初始化
	 */
	@Override
	public void init(Context context, UnionCallBack<JSONObject> unionCallBack) {
		LogUtil.d("UnionSDK init");

		// The wrapper is built before the null check, so a null unionCallBack still throws below
		// instead of being reported through the wrapper.
		LogicAction.InitInnerCallback initInnerCallback = mLogicAction.new InitInnerCallback(
				unionCallBack);

		if (unionCallBack == null) {
			String msg = "UnionSDK init fail,UnionCallBack can not be null";
			throw new RuntimeException(msg);
		}
		if (context == null) {
			String msg = "UnionSDK init fail,context can not be null";
			LogUtil.e(msg);
			initInnerCallback.onFailure(msg);
			return;
		}
		mLogicAction.init(context, initInnerCallback);
		// Checked after LogicAction.init has stored the context that the failure is posted to.
		if (sLogoutInnerCallback == null) {
			// mLogicAction.init has already been called at this point, so a missing logout
			// callback is reported as a failure without undoing that call.
			String msg = "UnionSDK init fail,請把setLogoutCallBack放在init接口前調用";
			LogUtil.e(msg);
			initInnerCallback.onFailure(msg);
		}

	}

	/*
	 * 登录接口
	 */
	@Override
	public void login(Context context, UserInfo userInfo,
			UnionCallBack<LoginResponse> unionCallBack) {
		LogUtil.d("UnionSDK login");
		// The adapter is created here, or by onLoginRsp when login has not run. Until then,
		// onResume and onPause skip the float window.
		mUserCenterAdpater = new UserCenterAdapter(context);
		sLoginInnerCallback = LoginManager.getInstance().new LoginInnerCallback(
				unionCallBack);

		if (unionCallBack == null) {
			String msg = "UnionCallBack<LoginResponse> can not be null.";
			throw new RuntimeException(msg);
		}
		if (context == null) {
			String msg = "UnionSDK login fail,context can not be null";
			LogUtil.e(msg);
			unionCallBack.onFailure(msg);
			return;
		}
		// LogicAction receives the raw unionCallBack, not the sLoginInnerCallback wrapper stored
		// above.
		mLogicAction.login(context, userInfo, unionCallBack);
	}

	/*
	 * 快速登录接口
	 */
	@Override
	public void fastLogin(Context context,
			UnionCallBack<FastLoginResponse> unionCallBack) {
		LogUtil.d("UnionSDK FastLogin");
		if (unionCallBack == null) {
			String msg = "UnionCallBack<FastLoginResponse> can not be null.";
			throw new RuntimeException(msg);
		}
		if (context == null) {
			String msg = "UnionSDK FastLogin fail,context can not be null";
			LogUtil.e(msg);
			unionCallBack.onFailure(msg);
			return;
		}

		mLogicAction.fastLogin(context, unionCallBack);
	}

	/*
	 * 注册接口
	 */
	@Override
	public void regist(UserInfo userInfo, UnionCallBack unionCallBack) {
		// Unlike login, regist and getUserInfo check only the callback; userInfo and access_token
		// are passed on without any check.
		if (unionCallBack == null) {
			String msg = "UnionCallBack can not be null.";
			throw new RuntimeException(msg);
		}

		mLogicAction.regist(userInfo, unionCallBack);

	}

	/*
	 * 用户信息接口
	 */
	@Override
	public void getUserInfo(String access_token, UnionCallBack<UserCenter> unionCallBack) {

		if (unionCallBack == null) {
			String msg = "UnionCallBack can not be null.";
			throw new RuntimeException(msg);
		}

		mLogicAction.getUserInfo(access_token, unionCallBack);

	}

	/*
	 * 登录成功回调接口，SDK不会自动回调登录结果，由接入方调用
	 */
	@Override
	public void onLoginRsp(Context context, UnionUserInfo userInfo) {
		LogUtil.d("UnionSDK onLoginRsp");
		LogUtil.d("UnionSDK UnionUserInfo = " + userInfo);

		if (userInfo != null) {
			PreferenceUtil.putString(context, "access_token",
					userInfo.getAccess_token());
			PreferenceUtil.putString(context, "username",
					userInfo.getUnion_user_account());
			// Integer.parseInt throws NumberFormatException when union_user_id is null or is not a
			// decimal int, such as "12a", and by then access_token and username have already been
			// written.
			PreferenceUtil.putInt(context, "id",
					Integer.parseInt(userInfo.getUnion_user_id()));
		} else {
			return;
		}

		// The account saved in preferences above is the caller's value, and the object is then
		// given the UserDao lookup for "cur", so the two values can differ.
		userInfo.setUnion_user_account(UserDao
				.getInstance(context.getApplicationContext()).findPassword(
						"cur"));
		if (mUserCenterAdpater == null) {
			mUserCenterAdpater = new UserCenterAdapter(context);
		}
		// The adapter, mUserInfo and UserManager all share this same object, so a later change to
		// it is seen by all three.
		mUserCenterAdpater.setUserInfo(userInfo);
		mUserInfo = userInfo;
		UserManager.getInstance().setUserInfo(mUserInfo);

		// The bind check runs with no callback on this path; onCheckBindPhone is the variant that
		// passes one through.
		mLogicAction.checkBindTel(userInfo.getAccess_token(),
				userInfo.getUnion_user_id(), null);

	}

	/*
	 * 检查绑定手机
	 */
	@Override
	public void onCheckBindPhone(String access_token, String uid,
			UnionCallBack unionCallBack) {
		mLogicAction.checkBindTel(access_token, uid, unionCallBack);

	}

	@Override
	public boolean isInited() {
		return mLogicAction.isSDKInit();
	}

	/*
	 * 登录后切换用户接口
	 */
	@Override
	public void logout(Context context, UnionCallBack... logoutCallBack) {

		// Role and server preferences are cleared before either branch runs, so they are empty
		// even if the logout that follows fails; pay writes them again.
		PreferenceUtil.putString(context, "rolename", "");
		PreferenceUtil.putString(context, "roleid", "");
		PreferenceUtil.putString(context, "server_id", "");
		if (PreferenceUtil.getBoolean(context, "isWebH5App") == false) {
			mLogicAction.logout(context, sLogoutInnerCallback);
		} else {
			// The H5 branch uses the first varargs element, so callers must pass at least one
			// callback; a call with none throws ArrayIndexOutOfBoundsException.
			mLogicAction.logout(context, logoutCallBack[0]);
		}
	}

	/*
	 * 支付接口
	 */
	@Override
	public void pay(Context context, PayInfo payInfo,
			UnionCallBack unionCallBack) {
		LogUtil.d("UnionSDK pay");
		LogUtil.d("setUserInfo = " + mUserInfo);
		LogUtil.d("payInfo = " + payInfo);
		sPayInnerCallback = new PayManager.PayInnerCallback(unionCallBack);

		if (unionCallBack == null) {
			String msg = "UnionSDK pay fail,UnionCallBack can not be null";
			throw new RuntimeException(msg);
		}
		if (context == null) {
			String msg = "UnionSDK pay fail,context can not be null";
			LogUtil.e(msg);
			sPayInnerCallback.onFailure(msg);
			return;
		}

		// payInfo must not be null, because getClass on null throws NullPointerException here.
		Class<?> payInfoClazz = payInfo.getClass();
		Field[] payInfofields = payInfoClazz.getDeclaredFields(); // 获取反射参数

		// This pass only logs: a null field, or an Integer field equal to 0, produces a message
		// such as "<name> can not be 0" and pay goes on; union_extend, pay_type and synthetic
		// fields are skipped.
		for (Field field : payInfofields) {
			field.setAccessible(true);
			try {
				if (field.getName().equals("union_extend")
						|| field.getName().equals("pay_type") == true
						|| field.isSynthetic())
					continue;
				// Field.get boxes a primitive int into an Integer, so the Integer class-name test
				// just below catches both int and Integer fields.
				if (field.get(payInfo) == null) {
					String msg = field.getName() + " can not be "
							+ field.get(payInfo);
					LogUtil.e(msg);
				} else if (field.get(payInfo).getClass().getName()
						.equals("java.lang.Integer")
						&& ((int) field.get(payInfo)) == 0) {
					String msg = field.getName() + " can not be "
							+ field.get(payInfo);
					LogUtil.e(msg);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		Class<?> userInfoClazz = mUserInfo.getClass();
		Field[] userInfofields = userInfoClazz.getDeclaredFields(); // 获取反射参数

		// This pass is strict: the first null field, other than union_app_id, union_channel and
		// synthetic fields, ends pay with onFailure and a message such as "<name> can not be
		// null".
		for (Field field : userInfofields) {
			field.setAccessible(true);
			try {
				if (field.getName().equals("union_app_id")
						|| field.getName().equals("union_channel")
						|| field.isSynthetic())
					continue;

				if (field.get(mUserInfo) == null) {
					String msg = field.getName() + " can not be "
							+ field.get(mUserInfo);
					LogUtil.e(msg);

					LogUtil.e("获取用户token失败，请检查登录校验后是否调用LoginRsp接口");
					sPayInnerCallback.onFailure(msg);
					return;
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Role data is saved only after both checks pass; logout clears these same keys.
		PreferenceUtil.putString(context, "rolename", payInfo.getRole_name());
		PreferenceUtil.putString(context, "roleid", payInfo.getRole_id());
		PreferenceUtil.putString(context, "server_id", payInfo.getServer_id());

		mLogicAction.pay(context, mUserInfo, payInfo, unionCallBack);

	}

	/*
	 * 出现退出界面接口
	 */
	@Override
	public void exit(Context context, ExitCallBack exitCallBack) {
		LogUtil.d("UnionSDK exit");

		sExitInnerCallback = mLogicAction.new ExitInnerCallback(exitCallBack);

		if (exitCallBack == null) {
			String msg = "UnionSDK exit fail,UnionCallBack can not be null";
			throw new RuntimeException(msg);
		}

		if (context == null) {
			String msg = "UnionSDK exit fail,context can not be null";
			LogUtil.e(msg);
			// With a null context the call is reported as continuing the game, not as a failure.
			sExitInnerCallback.onContinueGame();
			return;
		}

		mLogicAction.exit(context);

	}

	/**************************************
	 * 以下为生命周期相关接口
	 **************************************/

	@Override
	public void onCreate(Activity act, Bundle savedInstanceState) {
		LogUtil.d("UnionSDK onCreate");

		// 发送事件完成监听器的创建
		ObserverManager.getInstance().notifyObservers(
				new EventMessage(UnionCode.ObserverEvent.ON_CREATE, act));
	}

	@Override
	public void onStart(Activity act) {
		LogUtil.d("UnionSDK onStart");
	}

	@Override
	public void onResume(Activity act) {
		LogUtil.d("UnionSDK onResume");

		// Shown only when the is_login preference is true and login or onLoginRsp has already
		// created the adapter.
		if (PreferenceUtil.getBoolean(act.getApplicationContext(), "is_login")
				&& mUserCenterAdpater != null) {
			mUserCenterAdpater.showFloatWindow();

		}

		ObserverManager.getInstance().notifyObservers(
				new EventMessage(UnionCode.ObserverEvent.ON_RESUME, act));

		// Each lifecycle broadcast carries only a plain action string with no extras, and it
		// reaches any receiver registered for that action.
		act.sendBroadcast(new Intent().setAction("com.dalan.onResume"));
	}

	@Override
	public void onPause(Activity act) {
		LogUtil.d("UnionSDK onPause");

		// The window is hidden on every pause once the adapter exists, whatever is_login holds.
		if (mUserCenterAdpater != null) {
			mUserCenterAdpater.hideFloatWindow();
		}

		ObserverManager.getInstance().notifyObservers(
				new EventMessage(UnionCode.ObserverEvent.ON_PAUSE, act));

		act.sendBroadcast(new Intent().setAction("com.dalan.onPause"));

	}
	@Override
	public void showOrHideFloatWindow(boolean bShowBall){
		LogUtil.d("UnionSDK onPause");

		// Passing true does nothing here; only onResume shows the window.
		if (bShowBall == false && mUserCenterAdpater != null) {
			mUserCenterAdpater.hideFloatWindow();
		}
	}

	@Override
	public void onStop(Activity act) {
		LogUtil.d("UnionSDK onStop");

		act.sendBroadcast(new Intent().setAction("com.dalan.onStop"));

	}

	@Override
	public void onDestroy(Activity act) {
		LogUtil.d("UnionSDK onDestroy");
		// Setting is_login to false means onResume will not show the float window again until
		// something sets it back to true.
		PreferenceUtil.putBoolean(act.getApplicationContext(), "is_login",
				false);
		if (mUserCenterAdpater != null) {
			// The adapter is released but the field still holds it, so onPause and
			// onActivityResult still reach it after destroy.
			mUserCenterAdpater.release();
		}

	}

	@Override
	public void onRestart(Activity act) {
		LogUtil.d("UnionSDK onRestart");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.d("UnionSDK onActivityResult");
		// Results that arrive before login or onLoginRsp has created the adapter are dropped.
		if (mUserCenterAdpater != null) {
			mUserCenterAdpater.onActivityResult(requestCode, resultCode, data);
		}

	}
}
