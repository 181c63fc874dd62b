/*
 * One ad entry with an image, a link and a numeric type that selects how it opens. Every other
 * field, including the video flag, is a string.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 广告（开屏、弹窗）
 */
public class BannerBean implements Serializable {
    private String banner_img;
    private String link_url;
    /**
     * type 3 打开课程（setid 为课程id），5 为专题
     */
    private int type;
    /**
     * Kept as a string even when it carries a course id, so callers convert it before any numeric
     * use.
     */
    private String setid;
    private String isaddvideo;
    private String video;

    public String getBanner_img() {
        return banner_img;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getType() {
        return type;
    }

    public String getSetid() {
        return setid;
    }

    public String getIsaddvideo() {
        return isaddvideo;
    }

    public String getVideo() {
        return video;
    }
}
