/*
 * Calls AccountHttpHelper and PayHttpHelper directly, without screens or UnionSDK, and checks
 * UserDao's local account store. Small helpers chain the server steps: register an account, log in
 * for an authorize code, trade the code for an access token, then use the token for phone binding,
 * password changes, user info and orders. SMS codes are read from the server object so a test can
 * send the right one, and failure texts are compared word for word. The last test uses only the
 * device database and calls no init.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.httpServer.PayHttpHelper;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.login.TokenResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** The public helper calls that no screen or UnionSDK call uses, and UserDao's account store. */
public class HelperTest extends SdkTestBase {
    private final AccountHttpHelper helper = AccountHttpHelper.getInstance();

    /**
     * Builds a map from alternating keys and values and needs an even count. For example
     * params("a","1","b","2") gives {a=1, b=2}, and params() gives an empty map.
     */
    private static Map<String, Object> params(String... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * login returns an authorize code, not a token; token() exchanges the code for one.
     */
    private Result<LoginResponse> authorize(String account, String password) {
        Result<LoginResponse> result = new Result<>();
        helper.login(params("username", account, "password", password), result);
        return result.await();
    }

    private Result<TokenResponse> token(String authorizeCode) {
        Result<TokenResponse> result = new Result<>();
        helper.getAccessToken(params("authorize_code", authorizeCode), result);
        return result.await();
    }

    /**
     * Registers, authorizes and exchanges in one call, so a test gets a fresh account's access
     * token from a single line.
     */
    private String tokenOf(String account, String password) {
        register(account, password);
        return token(authorize(account, password).value.getAuthorizeCode()).value.getAccess_token();
    }

    /**
     * Dispatches by name so each test reads as a list of calls. Any name not listed is used as the
     * pay type for requestOrder, for example wechatOrder.
     */
    private Result<Object> call(String method, Map<String, Object> params) {
        Result<Object> result = new Result<>();
        switch (method) {
            // All SMS requests here use the bindPhone type, including the ones sent before unbind
            // and forgot.
            case "sms": helper.requestSMSCode(params, "bindPhone", result); break;
            case "bind": helper.bindTel(params, result); break;
            case "unbind": helper.unBindTel(params, result); break;
            case "reset": helper.resetPassword(params, "1", result); break;
            case "forgot": helper.forgetPassword(params, result); break;
            default: PayHttpHelper.getInstance().requestOrder(params, method, result);
        }
        return result.await();
    }

    private UserCenter overview(String token) {
        Result<UserCenter> result = new Result<>();
        helper.getUserInfo(params("access_token", token), result);
        return result.await().value;
    }

    @Test
    public void getAccessTokenPostsOnlyTheGivenFieldsAndCodesAreSingleUse() {
        init();
        register("tok", "pw");
        String code = authorize("tok", "pw").value.getAuthorizeCode();
        TokenResponse token = token(code).value;
        assertEquals("tok", token.getUsername());
        assertEquals(7200, token.getExpires_in());
        // Compares key sets only: the request must carry authorize_code and nothing else, so no
        // common fields such as appid may be added.
        assertEquals(params("authorize_code", code).keySet(), server.lastParams.keySet());
        // Reusing the same code must fail, because an authorize code is good for one exchange
        // only.
        assertEquals("授权码无效", token(code).failure);
    }

    @Test
    public void getRegisterInfoGivesAnAccountThatLogsIn() {
        init();
        Result<UserInfo> result = new Result<>();
        helper.getRegisterInfo(params(), result);
        UserInfo user = result.await().value;
        // A null failure means the generated account and password really log in.
        assertNull(authorize(user.getUserAccount(), user.getPassword()).failure);
    }

    @Test
    public void checkBindTelFollowsBindAndUnbind() {
        init();
        String token = tokenOf("tel", "pw");
        Result<Boolean> bound = new Result<>();
        helper.checkBindTel(params("access_token", token), bound);
        // A fresh account has no phone bound yet.
        assertFalse(bound.await().value);
        call("sms", params("phone", "13800000001", "access_token", token));
        // server.smsCode reads the code the server issued for this number, so the bind can pass.
        assertNull(call("bind", params("phone", "13800000001", "code", server.smsCode("13800000001"), "access_token", token)).failure);
        Result<Boolean> after = new Result<>();
        helper.checkBindTel(params("access_token", token), after);
        assertTrue(after.await().value);

        // This SMS request carries only the phone, without a token.
        call("sms", params("phone", "13800000001"));
        // A wrong code is refused and the phone stays bound. The next unbind with the issued code
        // clears it, and user info then shows the phone as empty text.
        assertEquals("验证码错误", call("unbind", params("phone", "13800000001", "code", "x", "access_token", token)).failure);
        call("unbind", params("phone", "13800000001", "code", server.smsCode("13800000001"), "access_token", token));
        assertEquals("", overview(token).getPhone());
    }

    @Test
    public void resetPasswordNeedsTheOldOne() {
        init();
        String token = tokenOf("reset", "old");
        // A wrong raw_password fails and must leave the stored password unchanged.
        assertEquals("原密码错误", call("reset", params("raw_password", "bad", "new_password", "n", "access_token", token)).failure);
        call("reset", params("raw_password", "old", "new_password", "new", "access_token", token));
        // After the reset the old password is refused and the new one is accepted.
        assertEquals("密码错误", authorize("reset", "old").failure);
        assertNull(authorize("reset", "new").failure);
    }

    @Test
    public void forgetPasswordSetsANewOneWithTheBoundPhonesCode() {
        init();
        String token = tokenOf("forgot", "old");
        // The phone is bound first, and a second code is then requested for the password reset
        // itself.
        call("sms", params("phone", "13900000002"));
        call("bind", params("phone", "13900000002", "code", server.smsCode("13900000002"), "access_token", token));
        call("sms", params("phone", "13900000002"));
        call("forgot", params("phone", "13900000002", "code", server.smsCode("13900000002"), "new_password", "fresh"));
        assertNull(authorize("forgot", "fresh").failure);
        // A number never bound to an account is refused with its own message.
        assertEquals("该手机号未绑定账号", call("forgot", params("phone", "100", "code", "1")).failure);
    }

    @Test
    public void getAppConfigGivesTheLogoFlag() throws Exception {
        init();
        // The server's app config gets a logo value of 0, and getAppConfig must hand that value
        // back as its result.
        server.config.put("logo", 0);
        Result<Object> result = new Result<>();
        helper.getAppConfig(params(), result);
        // assertEquals compares a boxed Integer 0 with the result, so the value must come back as
        // an Integer, not a Long or text.
        assertEquals(0, result.await().value);
    }

    @Test
    public void requestOrderGivesTheOrderForAKnownToken() throws Exception {
        init();
        String token = tokenOf("buyer", "pw");
        // The order comes back as a JSONObject that echoes the pay type and the trade number.
        JSONObject order = (JSONObject) call("wechatOrder", params("out_trade_no", "T1", "total_charge", "600", "access_token", token)).value;
        assertEquals("wechatOrder", order.getString("pay_type"));
        assertEquals("T1", order.getString("out_trade_no"));
        // A bad token is refused, here for alipayOrder.
        assertEquals("token无效", call("alipayOrder", params("out_trade_no", "T2", "access_token", "bad")).failure);
    }

    @Test
    public void userDaoKeepsAccounts() throws Exception {
        // No init here, because UserDao needs only the application context.
        UserDao dao = UserDao.getInstance(activity.getApplicationContext());
        assertTrue(dao.add("a1", "p1"));
        // in the app's private database folder, not on shared external storage
        assertTrue(Arrays.stream(activity.databaseList()).anyMatch(name -> name.startsWith("zk_user_")));
        assertTrue(dao.update("a1", "p2"));
        assertEquals("p2", dao.findPassword("a1"));
        // findTime gives a positive time for a stored account and -1 for a missing one.
        assertTrue(dao.findTime("a1") > 0);
        assertTrue(dao.update(UserDao.CUR_ACCOUNT, "a1"));
        assertEquals("a1", dao.findPassword(UserDao.CUR_ACCOUNT));
        // Sleeps just over a second so that a2's time is later than a1's even if times are kept in
        // whole seconds.
        Thread.sleep(1100);
        assertTrue(dao.add("a2", "p"));
        List<String> accounts = new ArrayList<>();
        for (UserInfo user : dao.findAllByTimeOrder()) {
            accounts.add(user.getUserAccount());
        }
        // the newest first, and the current-account row is not an account
        assertEquals("a2", accounts.get(0));
        assertTrue(accounts.contains("a1"));
        assertFalse(accounts.contains(UserDao.CUR_ACCOUNT));
        // findAll must have as many entries as the ordered list, so it also leaves out the
        // current-account row.
        assertEquals(accounts.size(), dao.findAll().size());
        assertTrue(dao.delete("a1"));
        assertFalse(dao.findUserAccount("a1"));
        // A deleted account reads back as the not-found values: an empty password and time -1.
        assertEquals("", dao.findPassword("a1"));
        assertEquals(-1, dao.findTime("a1"));
    }
}
