/*
 * Holds one chapter of a course listing in a second shape: a chapter id, a title and a list of
 * nested LessonBean records. Its nested LessonBean mirrors the one in ClassesLessonBean, but tpid,
 * lesson_time and allow_learn are ints here, online_start and online_end are untyped Objects, a
 * types label is added, and no exam or progress fields exist. Only getters and setters are
 * present, so every value is whatever was last set, with 0 or null when nothing was.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * me 课程 13 数据
 */
public class Classeslesson13Bean implements Serializable {

    /**
     * chapter_id : 121
     * title : 经济学入门篇
     * lesson : [1]
     */
    private int chapter_id;
    private String title;
    /**
     * The list reference is stored and returned as given, so edits through getLesson change this
     * bean's list; it is null when never set.
     */
    private List<LessonBean> lesson;

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LessonBean> getLesson() {
        return lesson;
    }

    public void setLesson(List<LessonBean> lesson) {
        this.lesson = lesson;
    }

    /**
     * Separate from ClassesLessonBean.LessonBean despite the shared simple name, so code that
     * handles both must import or qualify the right one. It implements Serializable so the outer
     * bean's lesson list can be serialized.
     */
    public static class LessonBean implements Serializable {

        /**
         * lesson_id : 407
         * chapter_id : 121
         * title : 经济学入门
         * lesson_free : 0
         * lesson_abstract : null
         * lesson_type : 6
         * practice : null
         * teacher :
         * online_start : null
         * online_end : null
         * online_interface :
         * lesson_time: 0
         * live_status: 0
         * learn: 0
         * types: 录播课
         */
        private String types;
        /**
         * Ids default to 0 when unset, which reads the same as a real 0.
         */
        private int lesson_id;
        private int chapter_id;
        private String title;
        private int lesson_free;
        private Object lesson_abstract;
        private int lesson_type;
        private Object practice;
        private String teacher;
        /**
         * online_start and online_end are Object, with null in the sample, so a caller checks for
         * null and the runtime type before casting.
         */
        private Object online_start;
        private Object online_end;
        private String online_interface;
        /**
         * tpid is an int here, while the same key is a String in ClassesLessonBean.LessonBean, so
         * values cannot be copied between the two beans without conversion.
         */
        private int tpid;
        private int playbacktag;
        private Object playbackvideoid;
        private int bjyclasstype;
        private int livetype;
        /**
         * lesson_time is numeric in this bean (sample 0) but text in the other LessonBean.
         */
        private int lesson_time;
        private int live_status;
        private int learn;
        /**
         * allow_learn is absent from the sample record; as an int it reads 0 when never set.
         */
        private int allow_learn;

        /**
         * types holds a text label in the sample, while lesson_type holds a numeric code such as
         * 6; the bean keeps the two independent and nothing keeps them consistent.
         */
        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLesson_free() {
            return lesson_free;
        }

        public void setLesson_free(int lesson_free) {
            this.lesson_free = lesson_free;
        }

        public Object getLesson_abstract() {
            return lesson_abstract;
        }

        public void setLesson_abstract(Object lesson_abstract) {
            this.lesson_abstract = lesson_abstract;
        }

        public int getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(int lesson_type) {
            this.lesson_type = lesson_type;
        }

        public Object getPractice() {
            return practice;
        }

        public void setPractice(Object practice) {
            this.practice = practice;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public Object getOnline_start() {
            return online_start;
        }

        public void setOnline_start(Object online_start) {
            this.online_start = online_start;
        }

        public Object getOnline_end() {
            return online_end;
        }

        public void setOnline_end(Object online_end) {
            this.online_end = online_end;
        }

        public String getOnline_interface() {
            return online_interface;
        }

        public void setOnline_interface(String online_interface) {
            this.online_interface = online_interface;
        }

        public int getTpid() {
            return tpid;
        }

        public void setTpid(int tpid) {
            this.tpid = tpid;
        }

        public int getPlaybacktag() {
            return playbacktag;
        }

        public void setPlaybacktag(int playbacktag) {
            this.playbacktag = playbacktag;
        }

        public Object getPlaybackvideoid() {
            return playbackvideoid;
        }

        public void setPlaybackvideoid(Object playbackvideoid) {
            this.playbackvideoid = playbackvideoid;
        }

        public int getBjyclasstype() {
            return bjyclasstype;
        }

        public void setBjyclasstype(int bjyclasstype) {
            this.bjyclasstype = bjyclasstype;
        }

        public int getLivetype() {
            return livetype;
        }

        public void setLivetype(int livetype) {
            this.livetype = livetype;
        }

        public int getLesson_time() {
            return lesson_time;
        }

        public void setLesson_time(int lesson_time) {
            this.lesson_time = lesson_time;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public int getLearn() {
            return learn;
        }

        public void setLearn(int learn) {
            this.learn = learn;
        }

        public int getAllow_learn() {
            return allow_learn;
        }

        public void setAllow_learn(int allow_learn) {
            this.allow_learn = allow_learn;
        }
    }
}
