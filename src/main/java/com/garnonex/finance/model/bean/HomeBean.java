/*
 * Groups the sections of the home screen data: one ads entry plus lists of banners, courses,
 * activities, campus items and teachers. Each section is set and read on its own, and any of them
 * is null until its setter runs.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class HomeBean  implements Serializable {

    /**
     * ads : 广告
     * banner : 轮播图
     * course : 课程列表
     * activity : 活动列表
     * campus : 校园环境
     * teacher : 讲师列表
     */

    private BannerBean ads;
    /**
     * ads and banner share the BannerBean type, but ads is a single entry while banner is a list.
     */
    private List<BannerBean> banner;
    /**
     * Java serialization of a HomeBean succeeds only if the ClassBean, ActDetBean,
     * CampusEnvironmentBean and TeacherListBean objects in these lists, and the list
     * implementations, are Serializable too.
     */
    private List<ClassBean> course;
    private List<ActDetBean> activity;
    private List<CampusEnvironmentBean> campus;
    private List<TeacherListBean> teacher;

    public BannerBean getAds() {
        return ads;
    }

    public void setAds(BannerBean ads) {
        this.ads = ads;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ClassBean> getCourse() {
        return course;
    }

    public void setCourse(List<ClassBean> course) {
        this.course = course;
    }

    public List<ActDetBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActDetBean> activity) {
        this.activity = activity;
    }

    public List<TeacherListBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherListBean> teacher) {
        this.teacher = teacher;
    }

    public List<CampusEnvironmentBean> getCampus() {
        return campus;
    }

    public void setCampus(List<CampusEnvironmentBean> campus) {
        this.campus = campus;
    }
}
