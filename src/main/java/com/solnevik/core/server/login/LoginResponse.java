/*
 * Account and authorization code handed to the game's login callback through LoginInnerCallback;
 * both fields are null until set.
 */
package com.solnevik.core.server.login;

/**
 * 登录结果：授权码与账号，接入方用授权码到自己的服务器换取 token
 */
public class LoginResponse {
    private String unionUserAccount;
    private String authorizeCode;

    public String getUnionUserAccount() {
        return unionUserAccount;
    }

    public void setUnionUserAccount(String unionUserAccount) {
        this.unionUserAccount = unionUserAccount;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }
}
