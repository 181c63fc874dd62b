/*
 * Guide entry with a title, a link string named urls and a description, with getters only.
 */
package com.garnonex.finance.model.bean;

/**
 * 开户指导
 */
public class KaihuBean {
    private String title;
    private String urls;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getUrls() {
        return urls;
    }

    public String getDesc() {
        return desc;
    }
}
