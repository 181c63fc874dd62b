/*
 * Holds a single sign string returned for the live room.
 */
package com.garnonex.finance.model.bean;

/**
 * 直播间签名
 */
public class authsignBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
