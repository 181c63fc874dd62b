/*
 * Pairs a mobile number with a unionid, filled from JSON and read through getters.
 */
package com.garnonex.finance.model.bean;

/**
 * 微信 unionid 绑定的手机号
 */
public class UnionidBean {
    private String mobile;
    private String unionid;

    public String getMobile() {
        return mobile;
    }

    public String getUnionid() {
        return unionid;
    }
}
