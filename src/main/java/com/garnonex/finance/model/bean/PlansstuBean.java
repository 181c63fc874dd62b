/*
 * Plan page data split into four sections (share, ranking, latest and course) plus a membership
 * flag string. The share section holds its own description, picture and item list. The ranking and
 * latest sections wrap lists whose items extend plansstuListsBean.DataBean. The course section's
 * items extend OtherCourseBean.DataBean. None of these subclasses adds fields.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 实战计划
 */
public class PlansstuBean {
    /**
     * \"0\" 为非会员
     */
    private String vipuser;
    /**
     * Share items carry picture, title and video strings, a different shape from the course
     * section's items.
     */
    private ShareBean share;
    private RankingBean ranking;
    private LatestBean latest;
    private CourseBean course;

    public String getVipuser() {
        return vipuser;
    }

    public ShareBean getShare() {
        return share;
    }

    public RankingBean getRanking() {
        return ranking;
    }

    public LatestBean getLatest() {
        return latest;
    }

    public CourseBean getCourse() {
        return course;
    }

    public static class ShareBean {
        private String description;
        private String picture;
        private List<DataBean> data;

        public String getDescription() {
            return description;
        }

        public String getPicture() {
            return picture;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String picture;
            private String course_title;
            private String video;

            public String getPicture() {
                return picture;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getVideo() {
                return video;
            }
        }
    }

    public static class RankingBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * Adds nothing, so every field comes from plansstuListsBean.DataBean. Ranking and latest
         * items share that shape but remain distinct types.
         */
        public static class DataBeanX extends plansstuListsBean.DataBean {
        }
    }

    public static class LatestBean {
        private List<DataBeanXXX> data;

        public List<DataBeanXXX> getData() {
            return data;
        }

        public static class DataBeanXXX extends plansstuListsBean.DataBean {
        }
    }

    public static class CourseBean {
        private List<DataBeanXX> data;

        public List<DataBeanXX> getData() {
            return data;
        }

        /**
         * Inherits every field of OtherCourseBean.DataBean, including the int course_id and
         * corenum.
         */
        public static class DataBeanXX extends OtherCourseBean.DataBean {
        }
    }
}
