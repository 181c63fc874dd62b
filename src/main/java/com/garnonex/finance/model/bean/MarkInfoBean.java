/*
 * Holds the label data for one assignment mark: id, title, group contact fields, an explanation
 * time, a status text, tags and a purchase flag. Every field is a String with plain accessors.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 作业标签bean
 */

public class MarkInfoBean implements Serializable {


    /**
     * mark_id : 28
     * title :
     * qq_qun : 客服QQ群2
     * qq_qunkey :
     * explain_time : 2018-10-19 13:00
     * exam_status : 已出结果
     * tags : 财务报表
     * is_havebuy : 1 是否已购买
     */

    private String mark_id;
    private String title;
    private String qq_qun;
    private String qq_qunkey;
    /**
     * explain_time keeps the formatted text from the record (date plus hour and minute in the
     * sample) without parsing it, so ordering or time arithmetic must parse it first.
     */
    private String explain_time;
    /**
     * exam_status holds status wording, not a code, so comparisons must match the exact text.
     */
    private String exam_status;
    /**
     * tags is a single String; the sample shows one tag, and the bean does no splitting.
     */
    private String tags;
    /**
     * is_havebuy is text with sample "1"; compare with "1".equals(getIs_havebuy()) rather than
     * Integer.parseInt, which throws NumberFormatException on an empty or null value.
     */
    private String is_havebuy;

    public String getMark_id() {
        return mark_id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQq_qun() {
        return qq_qun;
    }

    public void setQq_qun(String qq_qun) {
        this.qq_qun = qq_qun;
    }

    public String getQq_qunkey() {
        return qq_qunkey;
    }

    public void setQq_qunkey(String qq_qunkey) {
        this.qq_qunkey = qq_qunkey;
    }

    public String getExplain_time() {
        return explain_time;
    }

    public void setExplain_time(String explain_time) {
        this.explain_time = explain_time;
    }

    public String getExam_status() {
        return exam_status;
    }

    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIs_havebuy() {
        return is_havebuy;
    }

    public void setIs_havebuy(String is_havebuy) {
        this.is_havebuy = is_havebuy;
    }
}
