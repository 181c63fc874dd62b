/*
 * Holds one activity record as six String fields (id, name, teacher, image, number and gallery),
 * each with a getter and setter and no validation or conversion.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 推荐课程活动bean
 */
public class RecommendCourseBean implements Serializable {

    private String act_id;
    private String act_name;
    private String act_teacher;
    private String act_img;
    /**
     * act_num is a String, so any numeric use of it needs parsing by the caller and handling of
     * null.
     */
    private String act_num;
    /**
     * Stored as a single String; whatever structure the text has is neither split nor checked
     * here.
     */
    private String act_galary;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getAct_teacher() {
        return act_teacher;
    }

    public void setAct_teacher(String act_teacher) {
        this.act_teacher = act_teacher;
    }

    public String getAct_img() {
        return act_img;
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public String getAct_num() {
        return act_num;
    }

    public void setAct_num(String act_num) {
        this.act_num = act_num;
    }

    public String getAct_galary() {
        return act_galary;
    }

    public void setAct_galary(String act_galary) {
        this.act_galary = act_galary;
    }
}
