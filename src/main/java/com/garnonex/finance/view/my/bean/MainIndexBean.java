/*
 * Read-only holder for the personal page's profile data; with no setters or constructor, its
 * fields can only be filled by field access such as JSON deserialization.
 */
package com.garnonex.finance.view.my.bean;

/**
 * 我的页面
 */
public class MainIndexBean {
    private String avatar;
    private String classes_tag;
    private int favornum;
    private int goodnum;
    /**
     * 学习时长（秒）
     */
    private long learning;
    private int student_id;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public String getClasses_tag() {
        return classes_tag;
    }

    public int getFavornum() {
        return favornum;
    }

    public int getGoodnum() {
        return goodnum;
    }

    /**
     * Value is in seconds, so 5400 means 1.5 hours.
     */
    public long getLearning() {
        return learning;
    }

    public int getStudent_id() {
        return student_id;
    }

    public String getUsername() {
        return username;
    }
}
