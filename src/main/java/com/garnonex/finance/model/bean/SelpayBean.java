/*
 * Four strings for starting a payment: prepay id, nonce, timestamp and signature. Even the
 * timestamp is text, not a number.
 */
package com.garnonex.finance.model.bean;

/**
 * 微信支付参数
 */
public class SelpayBean {
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
