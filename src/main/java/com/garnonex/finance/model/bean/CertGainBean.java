/*
 * Certificate URL and course title, both plain strings with getters only.
 */
package com.garnonex.finance.model.bean;

/**
 * 领取证书
 */
public class CertGainBean {
    private String certurl;
    private String coursetitle;

    public String getCerturl() {
        return certurl;
    }

    public String getCoursetitle() {
        return coursetitle;
    }
}
