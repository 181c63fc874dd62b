/*
 * Holds the details of one course: ids, title, prices, media fields, validity terms, sales
 * figures, a share link and an isbuy value. Only getters and setters are present, and values keep
 * the types declared here even where the sample shows numbers, so class_id and course_type are
 * held as Strings. The bean is Serializable with no declared serialVersionUID, so changing its
 * fields makes earlier serialized copies fail to load.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 课程详情页面
 */
public class CourseDetBean implements Serializable {

    /**
     * add_weixin :
     * class_name :
     * class_id : 42
     * course_id : 53263
     * course_title : 测试直播1
     * teaching_type : null
     * course_price : 1.00
     * actual_price : 1.00
     * picture :
     * video :
     * introduction :
     * validitytype : 0
     * validity : 一个月
     * sale_num : 1
     * course_type : 12
     * teacher : null
     * total_lesson : null
     * corenum : 0
     * share_url :
     * isbuy : 1
     */

    private String teacher_weixin;
    private String add_weixin;
    private String class_name;
    /**
     * class_id is a String although the sample shows a number, so comparing it with int ids needs
     * a conversion first.
     */
    private String class_id;
    private int course_id;
    private String course_title;
    /**
     * teaching_type, teacher and total_lesson are plain Objects whose sample values are null;
     * check for null and the runtime type before use.
     */
    private Object teaching_type;
    private Object teacher;
    /**
     * Both prices stay text, e.g. "1.00", which keeps their two decimal places; arithmetic needs
     * parsing first, for instance into BigDecimal.
     */
    private String course_price;
    private String actual_price;
    private String picture;
    private String video;
    private String introduction;
    /**
     * validitytype is a numeric code (sample 0) alongside validity, a text period; the bean does
     * not keep the two in step.
     */
    private int validitytype;
    private String validity;
    private int sale_num;
    private String course_type;
    private Object total_lesson;
    private String validity_description;
    private int corenum;
    private String desc;

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    /**
     * These accessors are spelled Techer while the field is teacher_weixin, so the JavaBeans
     * property they expose is techer_weixin, and any lookup by property name has to use that
     * spelling.
     */
    public String getTecher_weixin() {
        return teacher_weixin;
    }

    public void setTecher_weixin(String techer_weixin) {
        this.teacher_weixin = techer_weixin;
    }

    public String getAdd_weixin() {
        return add_weixin;
    }

    public void setAdd_weixin(String add_weixin) {
        this.add_weixin = add_weixin;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public Object getTeaching_type() {
        return teaching_type;
    }

    public void setTeaching_type(Object teaching_type) {
        this.teaching_type = teaching_type;
    }

    public Object getTeacher() {
        return teacher;
    }

    public void setTeacher(Object teacher) {
        this.teacher = teacher;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Object getTotal_lesson() {
        return total_lesson;
    }

    public void setTotal_lesson(Object total_lesson) {
        this.total_lesson = total_lesson;
    }

    public int getValiditytype() {
        return validitytype;
    }

    public void setValiditytype(int validitytype) {
        this.validitytype = validitytype;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getCorenum() {
        return corenum;
    }

    public void setCorenum(int corenum) {
        this.corenum = corenum;
    }

    public String getValidity_description() {
        return validity_description;
    }

    public void setValidity_description(String validity_description) {
        this.validity_description = validity_description;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * share_url and isbuy are declared after their accessors; field position does not affect the
     * methods.
     */
    private String share_url;

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * isbuy is an int (sample 1) that defaults to 0 when never set, so an unset value reads the
     * same as 0.
     */
    private int isbuy;
}
