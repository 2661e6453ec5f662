package com.solnevik.core.common.bean;

/**
 * 账号信息：账号、密码、用户 id 与 token
 */
public class UserInfo {
    private String userAccount;
    private String password;
    private String uid;
    private String token;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
