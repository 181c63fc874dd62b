/*
 * Holds order fields as plain mutable properties with no checks: price paid, picture, order
 * number, title, numeric order and course ids, and a class id of any type.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

public class OrderAddBean implements Serializable {

    /**
     * actual_price              实付款
     * number                    订单号
     * order_title               课程名称
     */

    private String actual_price;
    private String picture;
    private String number;
    private String order_title;
    /**
     * order_id and courseid are primitives and read 0 until set. The String field number is kept
     * separately from them.
     */
    private int order_id;
    private int courseid;
    /**
     * Typed as Object, so it accepts whatever is stored: a number, a string or null. Readers must
     * check its runtime type before casting, and serialization succeeds only if the stored value
     * is itself serializable.
     */
    private Object class_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public Object getClass_id() {
        return class_id;
    }

    public void setClass_id(Object class_id) {
        this.class_id = class_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
