/*
 * Course catalogue: a list of entries, each with an int id, a title, a price string, a
 * description, a picture, an int sales count, a teacher name and a video flag string.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 全部课程
 */
public class CourseIndexBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Close in shape to OtherCourseBean.DataBean but a separate type, with sale_num where that
     * class has corenum, so the two cannot be swapped.
     */
    public static class DataBean {
        private int course_id;
        private String course_title;
        private String actual_price;
        private String desc;
        private String picture;
        private int sale_num;
        private String teacher;
        private String isaddvideo;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getActual_price() {
            return actual_price;
        }

        public String getDesc() {
            return desc;
        }

        public String getPicture() {
            return picture;
        }

        public int getSale_num() {
            return sale_num;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getIsaddvideo() {
            return isaddvideo;
        }
    }
}
