/*
 * Username and password pair delivered to the callback of AccountManager.fastLogin; both are null
 * until set.
 */
package com.solnevik.core.server.login;

/**
 * 快速登录时服务器生成的账号和密码
 */
public class FastLoginResponse {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
