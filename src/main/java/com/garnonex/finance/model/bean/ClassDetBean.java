package com.garnonex.finance.model.bean;

/**
 * 报名活动详情
 */
public class ClassDetBean {
}
