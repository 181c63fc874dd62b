/*
 * Describes one of today's live sessions as received from the server: titles, picture, schedule,
 * status and playback-related values. It has only getters, so each field is filled by JSON
 * deserialization that uses the snake_case field names as keys.
 */
package com.garnonex.finance.model.bean;

/**
 * 今日直播
 */
public class TodayliveBean {
    private String class_title;
    private String lesson_name;
    private String picture;
    private String school_time;
    /**
     * 1 未开始，2 直播中，3 已结束
     */
    private int live_status;
    private int livetype;
    private String online_interface;
    private int playbacktag;
    private String course;

    public String getClass_title() {
        return class_title;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSchool_time() {
        return school_time;
    }

    /**
     * Returns the raw status code listed on the field; any other number passes through unchanged.
     */
    public int getLive_status() {
        return live_status;
    }

    public int getLivetype() {
        return livetype;
    }

    public String getOnline_interface() {
        return online_interface;
    }

    public int getPlaybacktag() {
        return playbacktag;
    }

    public String getCourse() {
        return course;
    }
}
