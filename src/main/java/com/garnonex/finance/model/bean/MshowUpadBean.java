/*
 * Holds only an image string, read through a single getter.
 */
package com.garnonex.finance.model.bean;

/**
 * 弹窗广告
 */
public class MshowUpadBean {
    private String banner_img;

    public String getBanner_img() {
        return banner_img;
    }
}
