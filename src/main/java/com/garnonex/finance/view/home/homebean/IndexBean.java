/*
 * Holds the home page payload as one object: banner and star lists, an AboutusBean, five course
 * sections of the same TopCourseBean shape, open courses, teachers and four article lists. The
 * class and its nested types have only private fields and getters, with no setters or constructors
 * taking values, so the fields can only be filled from outside by field access such as reflective
 * deserialization. Each getter hands back the field itself, so a returned list is the very list
 * the bean holds. A section that was never filled reads as null, and an int field reads as 0.
 */
package com.garnonex.finance.view.home.homebean;

import com.garnonex.finance.model.bean.ArticleListBean;

import java.util.List;

/**
 * 首页
 */
public class IndexBean {
    /**
     * Both banner and stars use BannerBean, so entries in either list carry the same type, setid
     * and link_url fields.
     */
    private List<BannerBean> banner;
    private List<BannerBean> stars;
    private AboutusBean aboutus;
    /**
     * The five TopCourseBean fields share one layout of description, picture and course list, so
     * code reading one section can read any of them the same way.
     */
    private TopCourseBean exp_course;
    private TopCourseBean top_course;
    private TopCourseBean fighting_course;
    private TopCourseBean good_course;
    private TopCourseBean rumen_course;
    private List<OpenCourseBean> open_course;
    private List<TecherBean> teacher;
    /**
     * The four article fields reuse ArticleListBean from the model package and take whatever shape
     * that class gives an article list.
     */
    private ArticleListBean news;
    private ArticleListBean chengzhanggushi;
    private ArticleListBean yanxuan;
    private ArticleListBean jijindingtou;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getStars() {
        return stars;
    }

    public AboutusBean getAboutus() {
        return aboutus;
    }

    public TopCourseBean getExp_course() {
        return exp_course;
    }

    public TopCourseBean getTop_course() {
        return top_course;
    }

    public TopCourseBean getFighting_course() {
        return fighting_course;
    }

    public TopCourseBean getGood_course() {
        return good_course;
    }

    public TopCourseBean getRumen_course() {
        return rumen_course;
    }

    public List<OpenCourseBean> getOpen_course() {
        return open_course;
    }

    public List<TecherBean> getTeacher() {
        return teacher;
    }

    public ArticleListBean getNews() {
        return news;
    }

    public ArticleListBean getChengzhanggushi() {
        return chengzhanggushi;
    }

    public ArticleListBean getYanxuan() {
        return yanxuan;
    }

    public ArticleListBean getJijindingtou() {
        return jijindingtou;
    }

    /**
     * One banner or star entry; type is an int, so an entry that never received it reads as 0,
     * which is neither of the values listed for type below.
     */
    public static class BannerBean {
        private String banner_img;
        private String title;
        /**
         * 3 打开课程（setid 为课程id），5 为专题
         */
        private int type;
        private String link_url;
        private int setid;
        /**
         * isaddvideo is held as a String, not a boolean, so any check on it has to be made on its
         * text.
         */
        private String isaddvideo;

        public String getBanner_img() {
            return banner_img;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getLink_url() {
            return link_url;
        }

        public int getSetid() {
            return setid;
        }

        public String getIsaddvideo() {
            return isaddvideo;
        }
    }

    public static class AboutusBean {
        private String picture;
        private String urls;

        public String getPicture() {
            return picture;
        }

        public String getUrls() {
            return urls;
        }
    }

    /**
     * One course section: a description and picture plus the course list in data, which is null
     * rather than empty when it was never filled.
     */
    public static class TopCourseBean {
        private String description;
        private String picture;
        private List<DataBeanX> data;

        public String getDescription() {
            return description;
        }

        public String getPicture() {
            return picture;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * One course within a section; the price is text in actual_price, while sale_num and isbuy
         * are ints that read as 0 when missing.
         */
        public static class DataBeanX {
            private int course_id;
            private String course_title;
            private String picture;
            private String actual_price;
            private String teacher;
            private String desc;
            private int sale_num;
            private int isbuy;
            private String video;
            private String isaddvideo;

            public int getCourse_id() {
                return course_id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getPicture() {
                return picture;
            }

            public String getActual_price() {
                return actual_price;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getDesc() {
                return desc;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public String getVideo() {
                return video;
            }

            public String getIsaddvideo() {
                return isaddvideo;
            }
        }
    }

    /**
     * One open course entry; classid, buy, live_status and livetype are ints, and online_start is
     * a String, so any time arithmetic needs parsing first.
     */
    public static class OpenCourseBean {
        private int classid;
        private int buy;
        private int live_status;
        private int livetype;
        private String online_interface;
        private String online_start;
        private String picture;
        /**
         * 1 或 4 为有回放
         */
        private int playbacktag;

        public int getClassid() {
            return classid;
        }

        public int getBuy() {
            return buy;
        }

        public int getLive_status() {
            return live_status;
        }

        public int getLivetype() {
            return livetype;
        }

        public String getOnline_interface() {
            return online_interface;
        }

        public String getOnline_start() {
            return online_start;
        }

        public String getPicture() {
            return picture;
        }

        public int getPlaybacktag() {
            return playbacktag;
        }
    }

    /**
     * One teacher entry with names, a picture and two tag strings, each of which is null if it was
     * never filled.
     */
    public static class TecherBean {
        private String names;
        private String picture;
        private String tags1;
        private String tags2;

        public String getNames() {
            return names;
        }

        public String getPicture() {
            return picture;
        }

        public String getTags1() {
            return tags1;
        }

        public String getTags2() {
            return tags2;
        }
    }
}
