/*
 * Holds one lesson entry with plain getters and setters and no checks. It mixes int fields for
 * ids, counts, types and statuses with String fields for titles, times, dates and teacher details,
 * plus an Object playback video id. Several fields that PubLessBean keeps as Strings are int here:
 * classid, studentnum, bjyclasstype and live_status. Values therefore cannot be copied between the
 * two classes without conversion.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 公开课
 */
public class PublessonBean implements Serializable {

    /**
     * Typed as Object, so it holds whatever was stored: a number, a string or null. Callers must
     * test its type before casting, and serialization succeeds only if the stored value is
     * serializable.
     */
    private Object playbackvideoid;
    private String class_title;
    /**
     * nownums is kept as text even though nearby counts such as studentnum are int. A caller using
     * it as a number must parse it, for example "12" to 12, and must handle null.
     */
    private String nownums;
    private String picture;
    private int studentnum;
    private String teacherid;
    private int bjyclasstype;
    private int lessonid;
    private String teacher_picture;
    private String playbacktag;
    private int classid;
    /**
     * online_start and online_end are unparsed strings. No ordering between them is checked, so an
     * end earlier than the start is stored as given.
     */
    private String online_end;
    private int livetype;
    private String teachername;
    private String online_start;
    /**
     * class_status and live_status are int, so an unset status reads as 0 and cannot be told apart
     * from a stored 0.
     */
    private int class_status;
    private int live_status;
    private String online_interface;
    /**
     * school_time and school_date are separate strings; combining them into one moment is left to
     * the caller.
     */
    private String school_time;
    private String school_date;
    /**
     * buy is an int that defaults to 0; no range of allowed values is enforced here.
     */
    private int buy;

    public int getLivetype() {
        return livetype;
    }

    public void setLivetype(int livetype) {
        this.livetype = livetype;
    }

    public String getNownums() {
        return nownums;
    }

    public void setNownums(String nownums) {
        this.nownums = nownums;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public int getClass_status() {
        return class_status;
    }

    public void setClass_status(int class_status) {
        this.class_status = class_status;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getStudentnum() {
        return studentnum;
    }

    public void setStudentnum(int studentnum) {
        this.studentnum = studentnum;
    }

    public int getBjyclasstype() {
        return bjyclasstype;
    }

    public void setBjyclasstype(int bjyclasstype) {
        this.bjyclasstype = bjyclasstype;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getOnline_start() {
        return online_start;
    }

    public void setOnline_start(String online_start) {
        this.online_start = online_start;
    }

    public String getOnline_end() {
        return online_end;
    }

    public void setOnline_end(String online_end) {
        this.online_end = online_end;
    }

    public String getPlaybacktag() {
        return playbacktag;
    }

    public void setPlaybacktag(String playbacktag) {
        this.playbacktag = playbacktag;
    }

    public String getOnline_interface() {
        return online_interface;
    }

    public void setOnline_interface(String online_interface) {
        this.online_interface = online_interface;
    }

    public Object getPlaybackvideoid() {
        return playbackvideoid;
    }

    public void setPlaybackvideoid(Object playbackvideoid) {
        this.playbackvideoid = playbackvideoid;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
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

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getSchool_date() {
        return school_date;
    }

    public void setSchool_date(String school_date) {
        this.school_date = school_date;
    }

    public String getSchool_time() {
        return school_time;
    }

    public void setSchool_time(String school_time) {
        this.school_time = school_time;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }
}
