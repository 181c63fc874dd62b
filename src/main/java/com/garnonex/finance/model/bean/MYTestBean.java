/*
 * Describes one entry in a test list. It carries the tpid, title, itemnum, score, types, exam_id,
 * exam_time and cover keys from the sample record, plus my_score, results, is_exam, when and the
 * certificate fields iscert and certurl, which the sample omits. Only accessors are present, and
 * some numeric-looking values are ints while others are Strings, so readers must check each
 * declared type.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 测试列表 bean
 */
public class MYTestBean implements Serializable {

    /**
     * tpid : 154
     * title : 233
     * itemnum : 1
     * score : 1
     * types : 2
     * exam_id : 42
     * exam_time : 20
     * cover :
     */
    private String iscert;//是否合格0-不合格 1-合格
    /**
     * certurl is null when not supplied, and nothing ties it to the value of iscert.
     */
    private String certurl;
    /**
     * my_score and score are separate ints, and both default to 0, so an unset my_score cannot be
     * told apart from a score of 0.
     */
    private int my_score;
    private int tpid;
    private String title;
    /**
     * itemnum and exam_time are Strings although the sample shows numbers (1 and 20), so parse
     * them before comparing or adding.
     */
    private String itemnum;
    private int score;
    private int types;
    private int exam_id;
    private String exam_time;
    private String cover;

    /**
     * results, is_exam and when do not appear in the sample record; is_exam reads 0 and the
     * Strings read null if never set.
     */
    private String results;
    private int is_exam;
    private String when;

    public String getIscert() {
        return iscert;
    }

    public void setIscert(String iscert) {
        this.iscert = iscert;
    }

    public String getCerturl() {
        return certurl;
    }

    public void setCerturl(String certurl) {
        this.certurl = certurl;
    }

    public int getMy_score() {
        return my_score;
    }

    public void setMy_score(int my_score) {
        this.my_score = my_score;
    }

    public int getTpid() {
        return tpid;
    }

    public void setTpid(int tpid) {
        this.tpid = tpid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemnum() {
        return itemnum;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public int getIs_exam() {
        return is_exam;
    }

    public void setIs_exam(int is_exam) {
        this.is_exam = is_exam;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
