/*
 * Holds the signed-in user's id, account and access token, which the game supplies after it has
 * verified the login. UiAction.invokePayUI sends all three as pay URL parameters, and
 * PayManager.isAntiAddiction sends the token and the id.
 */
package com.solnevik.core.common.bean;

/**
 * 接入方在登录校验后通过 onLoginRsp 交给 SDK 的用户信息。
 * UnionSDK.pay checks every field by reflection except union_app_id and union_channel.
 */
public class UnionUserInfo {
    private String union_user_id;
    private String union_user_account;
    private String access_token;
    private String union_app_id;
    private String union_channel;

    public String getUnion_user_id() {
        return union_user_id;
    }

    public void setUnion_user_id(String union_user_id) {
        this.union_user_id = union_user_id;
    }

    public String getUnion_user_account() {
        return union_user_account;
    }

    public void setUnion_user_account(String union_user_account) {
        this.union_user_account = union_user_account;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
