/*
 * Holds one card in a list of course sets: set id, title, image, original price, lesson count,
 * popularity, an is_has_class value and course_way, all as Strings. Besides the accessors, it
 * overrides toString to print every field inside single quotes.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 音频专属列表bean
 */
public class MusecardBean implements Serializable {

    /**
     * set_id :
     * course_title : 音频专属课程之资产负债表
     * course_img :
     * course_originalPrice :
     * course_lessonCount :
     * set_popularity : 2
     * is_has_class :
     */

    private String set_id;
    private String course_title;
    private String course_img;
    /**
     * Price, lesson count and popularity are text (popularity sample "2"), so numeric sorting must
     * parse first; as strings, "10" sorts before "2".
     */
    private String course_originalPrice;
    private String course_lessonCount;
    private String set_popularity;
    private String is_has_class;
    /**
     * course_way has no entry in the sample record and is null until setCourse_way runs.
     */
    private String course_way;

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_originalPrice() {
        return course_originalPrice;
    }

    public void setCourse_originalPrice(String course_originalPrice) {
        this.course_originalPrice = course_originalPrice;
    }

    public String getCourse_lessonCount() {
        return course_lessonCount;
    }

    public void setCourse_lessonCount(String course_lessonCount) {
        this.course_lessonCount = course_lessonCount;
    }

    public String getSet_popularity() {
        return set_popularity;
    }

    public void setSet_popularity(String set_popularity) {
        this.set_popularity = set_popularity;
    }

    public String getIs_has_class() {
        return is_has_class;
    }

    public void setIs_has_class(String is_has_class) {
        this.is_has_class = is_has_class;
    }

    public String getCourse_way() {
        return course_way;
    }

    public void setCourse_way(String course_way) {
        this.course_way = course_way;
    }

    /**
     * Every field is wrapped in single quotes, nulls included: with only course_title set to "X",
     * the result begins MusecardBean{set_id='null', course_title='X', course_img='null' and ends
     * with course_way='null'}.
     */
    @Override
    public String toString() {
        return "MusecardBean{" +
                "set_id='" + set_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_img='" + course_img + '\'' +
                ", course_originalPrice='" + course_originalPrice + '\'' +
                ", course_lessonCount='" + course_lessonCount + '\'' +
                ", set_popularity='" + set_popularity + '\'' +
                ", is_has_class='" + is_has_class + '\'' +
                ", course_way='" + course_way + '\'' +
                '}';
    }
}
