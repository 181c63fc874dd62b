/*
 * Holds a three-level tree of text fields: a package record with an image, a set id and a name; a
 * list of course entries with class details; and, under each course, a list of lesson entries.
 * Each level is a separate Serializable class with plain getters and setters and no checks.
 * Callers read the tree by walking getPackage_course() and then calling getClass_lesson() on each
 * entry. Every value, counts included, is stored as a String and is never converted or validated
 * here.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 己购课程：未学习列表
 */
public class MyCourseStudyListBean implements Serializable{

    /**
     * None of the three classes declares a serialVersionUID, so the runtime derives one from each
     * class's structure. Adding, removing or retyping a field therefore makes copies serialized
     * earlier fail to deserialize.
     */
    private String course_img;
    private String set_id;
    private String package_name;
    /**
     * This list stays null until set, so callers iterating it must check for null as well as for
     * an empty list. Serializing this object succeeds only if the list instance and every element
     * in it are serializable, and PackageCourseBean declares that it is.
     */
    private List<PackageCourseBean> package_course;

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes a caller makes to it are seen by
     * this object and by every other holder of the same reference.
     */
    public List<PackageCourseBean> getPackage_course() {
        return package_course;
    }

    /**
     * Stores the reference as given, without copying. Passing null clears the course list.
     */
    public void setPackage_course(List<PackageCourseBean> package_course) {
        this.package_course = package_course;
    }

    /**
     * Declared static so it can be created and serialized without an enclosing
     * MyCourseStudyListBean instance. A non-static inner class would carry a hidden reference to
     * its outer object.
     */
    public static class PackageCourseBean implements Serializable {
        /**
         * course_id                课程id
         * course_title             课程名称
         * course_lessonCount       正式课课节数（直播或者录播）
         * course_status            是否需要选班
         * class_id                 班级id
         * class_campus             校区
         * class_type               班型
         * class_teacher            班级老师名称
         * teacher_wechat           老师微信id
         * class_time               班级时间
         */

        private String class_num;
        /**
         * Held as text rather than a boolean, so tests on it are string comparisons. It is null
         * when never set.
         */
        private String is_live;
        private String course_id;
        private String course_title;
        /**
         * Although the name suggests a count, the field is a String. A caller needing a number
         * must parse it and handle null or non-numeric text itself.
         */
        private String course_lessonCount;
        private String course_status;
        private String class_id;
        private String class_campus;
        private String class_type;
        private String class_teacher;
        private String teacher_wechat;
        private String class_time;
        private String teaching_teacher;
        /**
         * Holds the lessons of this course entry. It is null until set, and the same sharing and
         * serialization rules as the package-level course list apply here.
         */
        private List<ClassLessonBean> class_lesson;

        public String getClass_num() {
            return class_num;
        }

        public void setClass_num(String class_num) {
            this.class_num = class_num;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getCourse_lessonCount() {
            return course_lessonCount;
        }

        public void setCourse_lessonCount(String course_lessonCount) {
            this.course_lessonCount = course_lessonCount;
        }

        public String getCourse_status() {
            return course_status;
        }

        public void setCourse_status(String course_status) {
            this.course_status = course_status;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_campus() {
            return class_campus;
        }

        public void setClass_campus(String class_campus) {
            this.class_campus = class_campus;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public String getClass_teacher() {
            return class_teacher;
        }

        public void setClass_teacher(String class_teacher) {
            this.class_teacher = class_teacher;
        }

        public String getTeacher_wechat() {
            return teacher_wechat;
        }

        public void setTeacher_wechat(String teacher_wechat) {
            this.teacher_wechat = teacher_wechat;
        }

        public String getTeaching_teacher() {
            return teaching_teacher;
        }

        public void setTeaching_teacher(String teaching_teacher) {
            this.teaching_teacher = teaching_teacher;
        }

        public String getClass_time() {
            return class_time;
        }

        public void setClass_time(String class_time) {
            this.class_time = class_time;
        }

        public List<ClassLessonBean> getClass_lesson() {
            return class_lesson;
        }

        public void setClass_lesson(List<ClassLessonBean> class_lesson) {
            this.class_lesson = class_lesson;
        }

        /**
         * Static for the same reason as PackageCourseBean. A lesson's date and time are kept as
         * two separate strings, so any combined moment has to be assembled and parsed by the
         * caller.
         */
        public static class ClassLessonBean implements Serializable {
            /**
             * lesson_date          课程日期
             * lesson_time          课程时间
             * lesson_status        是否需要补签
             */

            private String lesson_id;
            private String lesson_name;
            private String lesson_date;
            private String lesson_time;
            /**
             * Kept as text, with no fixed set of values enforced here; the setter accepts any
             * string, including an empty one.
             */
            private String lesson_status;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getLesson_date() {
                return lesson_date;
            }

            public void setLesson_date(String lesson_date) {
                this.lesson_date = lesson_date;
            }

            public String getLesson_time() {
                return lesson_time;
            }

            public void setLesson_time(String lesson_time) {
                this.lesson_time = lesson_time;
            }

            public String getLesson_status() {
                return lesson_status;
            }

            public void setLesson_status(String lesson_status) {
                this.lesson_status = lesson_status;
            }
        }
    }
}
