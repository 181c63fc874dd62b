package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 课程（HomeBean、TeacherListBean 的列表项）
 */
public class ClassBean implements Serializable {
}
