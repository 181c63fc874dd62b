package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 课程标签（TagsBean 的列表项）
 */
public class CourseSetLableBean implements Serializable {
}
