/*
 * Plain holder for one game order, filled through setters. UiAction.invokePayUI reads it back and
 * turns every getter into one query parameter of the H5 pay URL, and PayManager.init keeps it as
 * the current order. String fields left null are left out of that URL, while the int fields
 * default to 0 and are always sent.
 */
package com.solnevik.core.common.bean;

/**
 * 游戏下单信息，字段名与 UnionCode.ServerParams 的支付参数一致。
 * union_extend and pay_type are optional; UnionSDK.pay logs every other field that is null or 0.
 */
public class PayInfo {
    private String out_trade_no;
    private String product_id;
    private String product_name;
    private String product_desc;
    /**
     * An int, sent as its decimal string; for example, 600 becomes "600". No unit conversion
     * happens here.
     */
    private int total_charge;
    private String currency_code;
    /**
     * game_coin and rate are separate ints sent as they are; nothing in this class ties them to
     * total_charge.
     */
    private int game_coin;
    private int rate;
    private String role_id;
    private String role_name;
    private String server_id;
    /**
     * Sent under ASYNC_CALLBACK_URL in the pay URL.
     */
    private String callback_url;
    /**
     * extend and union_extend are sent under EXTEND and UNION_EXTEND respectively, so neither
     * overwrites the other.
     */
    private String extend;
    private String union_extend;
    private String pay_type;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public int getTotal_charge() {
        return total_charge;
    }

    public void setTotal_charge(int total_charge) {
        this.total_charge = total_charge;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public int getGame_coin() {
        return game_coin;
    }

    public void setGame_coin(int game_coin) {
        this.game_coin = game_coin;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getUnion_extend() {
        return union_extend;
    }

    public void setUnion_extend(String union_extend) {
        this.union_extend = union_extend;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
