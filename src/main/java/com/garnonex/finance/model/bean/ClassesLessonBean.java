/*
 * Holds one chapter of a course's lesson listing: a chapter id, a title and a list of nested
 * LessonBean entries, each carrying one lesson's scheduling, playback, exam and learning fields.
 * The only behaviour is plain getters and setters, so every value is whatever was last set, with
 * ints at 0 and references at null when nothing was. Field names copy the snake_case keys of the
 * sample record, so any mapping by name depends on that spelling. Both classes are Serializable
 * without a declared serialVersionUID, so the JVM derives one from the class shape and adding,
 * removing or retyping a field makes earlier serialized copies fail to load.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * data 中lesson 数据
 */
public class ClassesLessonBean implements Serializable {

    /**
     * chapter_id : 64
     * title : 开篇/第一章
     * lesson : [1]
     */
    private int chapter_id;
    private String title;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either are shared; it stays null when no list was set, so check before
     * iterating.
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
     * Static nested, so a LessonBean needs no enclosing chapter instance. It implements
     * Serializable itself, which Java serialization requires of each element in the lesson list.
     * It shares its simple name with the nested class in Classeslesson13Bean, but the two are
     * separate types with different field types and cannot be assigned to each other.
     */
    public static class LessonBean  implements  Serializable{

        /**
         * lesson_id : 310
         * chapter_id : 64
         * title : 开课介绍
         * lesson_free : 0
         * lesson_abstract : null
         * lesson_type : 4
         * practice : null
         * teacher :
         * online_start :
         * online_end :
         * online_interface :
         * tpid :
         * playbacktag : 2
         * playbackvideoid : null
         * bjyclasstype : 2
         * livetype : 2
         * lesson_time :
         * live_status : 1
         * learn : 0
         * allow_learn : -1
         * exam_id :
         * exam :
         * learn_progress :
         * learn_times :
         * subtype
         */
        private String subtype;
        /**
         * Progress and learn-count values are kept as text, and the sample has them empty, so any
         * arithmetic must parse them and handle the empty case first.
         */
        private String learn_progress;
        private String learn_times;
        /**
         * A 0 here can mean a real id of 0 or a field that was never set, since int fields default
         * to 0.
         */
        private int lesson_id;
        private int chapter_id;
        private String title;
        private int lesson_free;
        /**
         * The Object-typed fields lesson_abstract, practice and playbackvideoid accept any value;
         * the sample shows them as null, so callers check for null and the runtime type before
         * casting.
         */
        private Object lesson_abstract;
        private int lesson_type;
        private Object practice;
        /**
         * teacher, the online_* fields and tpid are Strings that the sample leaves empty, so
         * callers test for both null and the empty string.
         */
        private String teacher;
        private String online_start;
        private String online_end;
        private String online_interface;
        private String tpid;
        /**
         * playbacktag, bjyclasstype, livetype and live_status are int codes (samples 2, 2, 2 and
         * 1); the setters store them without checking any range.
         */
        private int playbacktag;
        private Object playbackvideoid;
        private int bjyclasstype;
        private int livetype;
        private String lesson_time;
        private int live_status;
        private int learn;
        /**
         * allow_learn is a String even though the sample value is -1, so checks compare text, e.g.
         * "-1".equals(getAllow_learn()), not numbers.
         */
        private String allow_learn;
        private String exam_id;

        public String getSubtype() {
            return subtype;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public String getLearn_progress() {
            return learn_progress;
        }

        public void setLearn_progress(String learn_progress) {
            this.learn_progress = learn_progress;
        }

        public String getLearn_times() {
            return learn_times;
        }

        public void setLearn_times(String learn_times) {
            this.learn_times = learn_times;
        }

        public String getLesson_time() {
            return lesson_time;
        }

        public void setLesson_time(String lesson_time) {
            this.lesson_time = lesson_time;
        }

        public int getLivetype() {
            return livetype;
        }

        public void setLivetype(int livetype) {
            this.livetype = livetype;
        }

        public String getAllow_learn() {
            return allow_learn;
        }

        public void setAllow_learn(String allow_learn) {
            this.allow_learn = allow_learn;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getExam() {
            return exam;
        }

        public void setExam(String exam) {
            this.exam = exam;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of where they appear, so
         * getExam and setExam above already use it.
         */
        private String exam;

        public String getTpid() {
            return tpid;
        }

        public void setTpid(String tpid) {
            this.tpid = tpid;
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

        public String getOnline_interface() {
            return online_interface;
        }

        public void setOnline_interface(String online_interface) {
            this.online_interface = online_interface;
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

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        /**
         * class_date has no entry in the sample record; like the other reference fields it is null
         * until setClass_date runs.
         */
        private String class_date;

        public String getClass_date() {
            return class_date;
        }

        public void setClass_date(String class_date) {
            this.class_date = class_date;
        }

        /**
         * learn is an int with sample value 0 and no range enforced by the setter.
         */
        public int getLearn() {
            return learn;
        }

        public void setLearn(int learn) {
            this.learn = learn;
        }
    }
}
