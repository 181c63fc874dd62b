/*
 * Holds one order entry as mutable fields: product type and its title, order id, status, amount
 * paid, payment time and a vip date. Each has a plain getter and setter with no validation.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

public class MyOrderListBean implements Serializable {

    private String prodtype;
    private String prodtype_title;
    /**
     * This is the only int field, so it reads 0 when never set; a stored 0 cannot be told apart
     * from an id that was never set. The String fields stay null instead.
     */
    private int order_id;
    private String order_status;
    /**
     * The paid amount is a String, so any sum or comparison requires parsing by the caller.
     */
    private String realmoney;
    private String paytime;
    private String vipdate;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getProdtype() {
        return prodtype;
    }

    public void setProdtype(String prodtype) {
        this.prodtype = prodtype;
    }

    public String getProdtype_title() {
        return prodtype_title;
    }

    public void setProdtype_title(String prodtype_title) {
        this.prodtype_title = prodtype_title;
    }
}
