/*
 * Drives account calls through UnionSDK against the server the tests run against. The first test
 * logs in a fast-login account through the helper and expects the bind-phone instruction screen
 * after onLoginRsp. The second registers the same name twice and expects the second attempt
 * refused. The third reads user info for a valid token and expects an unknown token refused.
 */
package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnevik.core.httpServer.AccountHttpHelper;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.ui.BindTelInstructionActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** fastLogin (then onLoginRsp), regist and getUserInfo through UnionSDK against the stand-in. */
public class AccountTest extends SdkTestBase {

    @Test
    public void fastLoginGivesAGeneratedAccount() {
        init();
        Result<FastLoginResponse> result = new Result<>();
        sdk.fastLogin(activity, result);
        FastLoginResponse account = result.await().value;
        // Fast-login accounts are expected to start with zk and to carry a six-character password.
        assertTrue(account.getUsername().startsWith("zk"));
        assertEquals(6, account.getPassword().length());

        // the game logs the account in through the helper (no login screen), then onLoginRsp
        Map<String, Object> params = new HashMap<>();
        params.put("username", account.getUsername());
        params.put("password", account.getPassword());
        Result<LoginResponse> login = new Result<>();
        // The Result object is passed as the UnionCallBack, so the helper reports straight into
        // it.
        AccountHttpHelper.getInstance().login(params, login);
        tokenAndRsp(account.getUsername(), login.await().value.getAuthorizeCode());
        startedScreen(BindTelInstructionActivity.class);
    }

    @Test
    public void registAndTheSameAccountAgainRefused() {
        init();
        Result<Object> first = register("player1", "secret");
        assertTrue(first.done);
        assertNull(first.failure);
        // Same name with a different password: the second register must fail with the exact exists
        // message.
        assertEquals("账号已存在", register("player1", "other").failure);
    }

    @Test
    public void getUserInfoForTheLoginsTokenAndUnknownTokenRefused() {
        init();
        register("player2", "secret");
        String token = loginAndRsp("player2", "secret").getAccess_token();
        Result<UserCenter> result = new Result<>();
        sdk.getUserInfo(token, result);
        UserCenter user = result.await().value;
        assertEquals("player2", user.getUsername());
        // A new account is expected to report rm as 1.0, and delta 0 demands an exact match.
        assertEquals(1.0, user.getRm(), 0);
        Result<UserCenter> unknown = new Result<>();
        sdk.getUserInfo("no-such-token", unknown);
        assertEquals("token无效", unknown.await().failure);
    }
}
