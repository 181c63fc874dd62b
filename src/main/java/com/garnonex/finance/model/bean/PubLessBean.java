/*
 * Holds one lesson entry as plain mutable fields with getters and setters. The fields cover class
 * and teacher details, picture and introduction texts, playback identifiers, a live type and
 * status, a student count, a share url and a buy value. Most values are Strings; only livetype and
 * buy are int, and nothing is validated or converted.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

public class PubLessBean implements Serializable {

    private String bjyclasstype;
    /**
     * buy and livetype are primitives, so they read 0 when never set, and a stored 0 looks the
     * same as an absent value.
     */
    private int buy;
    private String teacher_picture;
    private String playbackvideoid;
    private String picture;
    private String introduction;
    private String teacherintroduction;
    private String teacherid;
    /**
     * classid is text here, but PublessonBean keeps its classid as an int, so passing an id
     * between the two classes requires parsing or formatting.
     */
    private String classid;
    private int livetype;//直播类型
    private String online_interface;
    /**
     * studentnum is a String here, while PublessonBean holds its studentnum as an int. The two
     * classes are not interchangeable field for field.
     */
    private String studentnum;
    private String class_title;
    /**
     * Kept as text in this class but as an int in PublessonBean, so code reading both must convert
     * one side before comparing.
     */
    private String live_status;//直播状态
    private String playbacktag;
    private String teachername;
    /**
     * Stored exactly as given; nothing checks that it is a well-formed URL.
     */
    private String share_url;

    public int getLivetype() {
        return livetype;
    }

    public void setLivetype(int livetype) {
        this.livetype = livetype;
    }

    public String getStudentnum() {
        return studentnum;
    }

    public void setStudentnum(String studentnum) {
        this.studentnum = studentnum;
    }

    public String getBjyclasstype() {
        return bjyclasstype;
    }

    public void setBjyclasstype(String bjyclasstype) {
        this.bjyclasstype = bjyclasstype;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getPlaybackvideoid() {
        return playbackvideoid;
    }

    public void setPlaybackvideoid(String playbackvideoid) {
        this.playbackvideoid = playbackvideoid;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getOnline_interface() {
        return online_interface;
    }

    public void setOnline_interface(String online_interface) {
        this.online_interface = online_interface;
    }

    public String getPlaybacktag() {
        return playbacktag;
    }

    public void setPlaybacktag(String playbacktag) {
        this.playbacktag = playbacktag;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getTeacher_picture() {
        return teacher_picture;
    }

    public void setTeacher_picture(String teacher_picture) {
        this.teacher_picture = teacher_picture;
    }

    public String getTeacherintroduction() {
        return teacherintroduction;
    }

    public void setTeacherintroduction(String teacherintroduction) {
        this.teacherintroduction = teacherintroduction;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }


    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }
}
