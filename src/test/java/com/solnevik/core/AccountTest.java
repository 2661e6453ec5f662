package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;

import org.junit.Test;

/** fastLogin, regist and getUserInfo through UnionSDK against the stand-in. */
public class AccountTest extends SdkTestBase {

    @Test
    public void fastLoginGivesAGeneratedAccount() {
        init();
        Result<FastLoginResponse> result = new Result<>();
        sdk.fastLogin(activity, result);
        FastLoginResponse account = result.await().value;
        assertTrue(account.getUsername().startsWith("zk"));
        assertEquals(6, account.getPassword().length());
    }

    @Test
    public void registAndTheSameAccountAgainRefused() {
        init();
        Result<Object> first = register("player1", "secret");
        assertTrue(first.done);
        assertNull(first.failure);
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
        assertEquals(1.0, user.getRm(), 0);
        Result<UserCenter> unknown = new Result<>();
        sdk.getUserInfo("no-such-token", unknown);
        assertEquals("token无效", unknown.await().failure);
    }
}
