/*
 * Holds the study-centre response as parsed from JSON: the licaifudao list, the my_course list,
 * the shizhan_course and xinshou_course groups, and the today_live list. Both nested DataBean
 * types extend OtherCourseBean.DataBean, so their entries share its fields. There are no setters,
 * so every value comes from deserialization by field name.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 学习中心
 */
public class StudycenterBean {
    private LicaifudaoBean licaifudao;
    private MyCourseBean my_course;
    private OtherCourseBean shizhan_course;
    private OtherCourseBean xinshou_course;
    private List<TodayliveBean> today_live;

    public LicaifudaoBean getLicaifudao() {
        return licaifudao;
    }

    public MyCourseBean getMy_course() {
        return my_course;
    }

    public OtherCourseBean getShizhan_course() {
        return shizhan_course;
    }

    public OtherCourseBean getXinshou_course() {
        return xinshou_course;
    }

    public List<TodayliveBean> getToday_live() {
        return today_live;
    }

    public static class LicaifudaoBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Adds only course_tags to the inherited course fields.
         */
        public static class DataBean extends OtherCourseBean.DataBean {
            private List<String> course_tags;

            public List<String> getCourse_tags() {
                return course_tags;
            }
        }
    }

    public static class MyCourseBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Adds no fields, so a my_course entry has exactly the inherited course fields.
         */
        public static class DataBean extends OtherCourseBean.DataBean {
        }
    }
}
