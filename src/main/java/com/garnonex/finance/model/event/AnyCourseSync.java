/*
 * Declares an empty class with no fields, constructors or methods beyond the defaults.
 */
package com.garnonex.finance.model.event;

public class AnyCourseSync {//课程进度针对云学习
}
