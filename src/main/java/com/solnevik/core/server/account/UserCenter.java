/*
 * Plain holder of the account overview: the id, flags for identity and phone binding, the id card
 * number, phone, real name, username and the rm amount. The fields are set and read through
 * get/set pairs, and the boolean flags use getIs_ getters instead of is-prefixed ones. Until
 * something is set, the flags are false and rm is 0.0, which by the rule above means no prompt to
 * bind a phone.
 */
package com.solnevik.core.server.account;

/**
 * 用户信息概览（/profile/overview）。rm 大于 0 时提示绑定手机
 */
public class UserCenter {
    private int id;
    private boolean is_bind_identity;
    private boolean is_bind_phone;
    private String id_card;
    private String phone;
    private String real_name;
    private String username;
    private double rm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIs_bind_identity() {
        return is_bind_identity;
    }

    public void setIs_bind_identity(boolean is_bind_identity) {
        this.is_bind_identity = is_bind_identity;
    }

    public boolean getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(boolean is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getRm() {
        return rm;
    }

    public void setRm(double rm) {
        this.rm = rm;
    }
}
