/*
 * Course list whose entries have an int id, a video flag string, a picture, a title, a
 * description, a teacher, a price string and an int corenum.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 课程列表
 */
public class OtherCourseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * PlansstuBean.CourseBean.DataBeanXX extends this class without adding fields, so any field
     * change here changes that type too.
     */
    public static class DataBean {
        private int course_id;
        private String isaddvideo;
        private String picture;
        private String course_title;
        private String desc;
        private String teacher;
        private String actual_price;
        private int corenum;

        public int getCourse_id() {
            return course_id;
        }

        public String getIsaddvideo() {
            return isaddvideo;
        }

        public String getPicture() {
            return picture;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getDesc() {
            return desc;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getActual_price() {
            return actual_price;
        }

        public int getCorenum() {
            return corenum;
        }
    }
}
