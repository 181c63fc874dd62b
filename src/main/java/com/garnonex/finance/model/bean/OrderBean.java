/*
 * Holds one order's details as seventeen String fields, each with a plain getter and setter. They
 * cover order identity and timing, course and class information, two prices, status flags, a card
 * quota and a course way. No value is parsed or checked, so flags such as is_has_class and
 * is_up_gradeable hold whatever text was stored. toString renders the fields as a single line of
 * text.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * course_originalPrice     原价
     */

    private String order_number;
    /**
     * order_id is a String here, while MyOrderListBean and OrderAddBean hold their order ids as
     * int. Moving a value between these classes needs an explicit conversion.
     */
    private String order_id;
    /**
     * Both course_price and course_originalPrice are text. Computing a difference between them
     * means parsing each, and a null or non-numeric value must be handled by the caller.
     */
    private String course_price;
    /**
     * create_time and order_outTime are kept as unparsed strings, so their format is whatever was
     * stored. Any comparison of them is textual unless the caller parses them first.
     */
    private String create_time;
    private String order_outTime;
    private String set_id;
    private String course_title;
    private String class_type;
    private String class_campus;
    private String course_img;
    private String class_time;
    private String course_originalPrice;
    private String order_status;
    /**
     * is_has_class and is_up_gradeable are Strings rather than booleans, so checks against them
     * are string comparisons, and a value that was never set is null.
     */
    private String is_has_class;
    private String is_up_gradeable;
    private String card_quota;
    private String course_way;

    public String getCourse_way() {
        return course_way;
    }

    public void setCourse_way(String course_way) {
        this.course_way = course_way;
    }

    public String getCard_quota() {
        return card_quota;
    }

    public void setCard_quota(String card_quota) {
        this.card_quota = card_quota;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_outTime() {
        return order_outTime;
    }

    public void setOrder_outTime(String order_outTime) {
        this.order_outTime = order_outTime;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_campus() {
        return class_campus;
    }

    public void setClass_campus(String class_campus) {
        this.class_campus = class_campus;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getIs_has_class() {
        return is_has_class;
    }

    public void setIs_has_class(String is_has_class) {
        this.is_has_class = is_has_class;
    }

    public String getIs_up_gradeable() {
        return is_up_gradeable;
    }

    public void setIs_up_gradeable(String is_up_gradeable) {
        this.is_up_gradeable = is_up_gradeable;
    }

    /**
     * Builds the text by concatenation, in declaration order from order_number to card_quota, with
     * each value in single quotes after its name; a null field is written as the word null. For
     * example, with only order_id set to "12", the result begins OrderBean{order_number='null',
     * order_id='12', course_price='null' and ends with card_quota='null'}.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "order_number='" + order_number + '\'' +
                ", order_id='" + order_id + '\'' +
                ", course_price='" + course_price + '\'' +
                ", create_time='" + create_time + '\'' +
                ", order_outTime='" + order_outTime + '\'' +
                ", set_id='" + set_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_campus='" + class_campus + '\'' +
                ", course_img='" + course_img + '\'' +
                ", class_time='" + class_time + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", order_status='" + order_status + '\'' +
                ", is_has_class='" + is_has_class + '\'' +
                ", is_up_gradeable='" + is_up_gradeable + '\'' +
                ", card_quota='" + card_quota + '\'' +
                '}';
    }
}
