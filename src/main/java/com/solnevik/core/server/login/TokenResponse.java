/*
 * Holder for the result of exchanging an authorization code: the username, access token, expiry
 * and numeric id, each with a get/set pair.
 */
package com.solnevik.core.server.login;

/**
 * 授权码换取的 token
 */
public class TokenResponse {
    private String username;
    private String access_token;
    /**
     * Defaults to 0 when unset; this class applies no unit or check to the value.
     */
    private int expires_in;
    private int id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
