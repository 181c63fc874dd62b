/*
 * Holds one String label field and a list of CourseSetLableBean entries. Its plain getters and
 * setters store and return the references unchanged.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

public class TagsBean implements Serializable {

    private String course_set_lable_o;
    /**
     * Null until set. Serialization needs both the list and its elements to be serializable.
     */
    private List<CourseSetLableBean> course_set_lable;

    public String getCourse_set_lable_o() {
        return course_set_lable_o;
    }

    public void setCourse_set_lable_o(String course_set_lable_o) {
        this.course_set_lable_o = course_set_lable_o;
    }

    public List<CourseSetLableBean> getCourse_set_lable() {
        return course_set_lable;
    }

    public void setCourse_set_lable(List<CourseSetLableBean> course_set_lable) {
        this.course_set_lable = course_set_lable;
    }
}
