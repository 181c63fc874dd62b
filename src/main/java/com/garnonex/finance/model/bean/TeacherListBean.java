/*
 * Holds a teacher record with String fields for id, name, texts, images and a video. It also holds
 * lists of ClassBean course sets, campus strings and tags, plus a list of further TeacherListBean
 * records. Because otherTeacher nests the same type, an instance can form a tree of teachers.
 * Getters return, and setters store, list references without copying.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherListBean implements Serializable {

    private String teacher_id;
    private String teacher_name;
    private String teacher_sendword;
    private String teacher_character;
    private String teacher_album;
    private String teacher_img;
    private String teacher_video;
    private String teacher_introduce;
    private String teacher_judge;
    /**
     * No import names ClassBean, so it resolves from this package. Serializing a teacher requires
     * each ClassBean in this list to be serializable.
     */
    private List<ClassBean> teacher_courseset;

    /**
     * A self-referencing list: a nested teacher can hold its own otherTeacher list, so code
     * walking it recursively has to stop on null or empty lists. Java serialization writes a
     * repeated or cyclic reference once and restores it as the same object.
     */
    private List<TeacherListBean> otherTeacher;
    /**
     * Both string lists stay null until set, and duplicate or empty strings are kept as given.
     */
    private List<String> teacher_campus;
    private List<String> teacher_tag;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_sendword() {
        return teacher_sendword;
    }

    public void setTeacher_sendword(String teacher_sendword) {
        this.teacher_sendword = teacher_sendword;
    }

    public String getTeacher_character() {
        return teacher_character;
    }

    public void setTeacher_character(String teacher_character) {
        this.teacher_character = teacher_character;
    }

    public String getTeacher_album() {
        return teacher_album;
    }

    public void setTeacher_album(String teacher_album) {
        this.teacher_album = teacher_album;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_video() {
        return teacher_video;
    }

    public void setTeacher_video(String teacher_video) {
        this.teacher_video = teacher_video;
    }

    public String getTeacher_introduce() {
        return teacher_introduce;
    }

    public void setTeacher_introduce(String teacher_introduce) {
        this.teacher_introduce = teacher_introduce;
    }

    public String getTeacher_judge() {
        return teacher_judge;
    }

    public void setTeacher_judge(String teacher_judge) {
        this.teacher_judge = teacher_judge;
    }

    public List<String> getTeacher_campus() {
        return teacher_campus;
    }

    public void setTeacher_campus(List<String> teacher_campus) {
        this.teacher_campus = teacher_campus;
    }

    public List<ClassBean> getTeacher_courseset() {
        return teacher_courseset;
    }

    public void setTeacher_courseset(List<ClassBean> teacher_courseset) {
        this.teacher_courseset = teacher_courseset;
    }

    public List<TeacherListBean> getOtherTeacher() {
        return otherTeacher;
    }

    public void setOtherTeacher(List<TeacherListBean> otherTeacher) {
        this.otherTeacher = otherTeacher;
    }

    public List<String> getTeacher_tag() {
        return teacher_tag;
    }

    public void setTeacher_tag(List<String> teacher_tag) {
        this.teacher_tag = teacher_tag;
    }

}
