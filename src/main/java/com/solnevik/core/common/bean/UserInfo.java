/*
 * Holds an account name and password; AccountManager.register copies both into the registration
 * request parameters.
 */
package com.solnevik.core.common.bean;

/**
 * 账号信息：账号与密码
 */
public class UserInfo {
    private String userAccount;
    private String password;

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
}
