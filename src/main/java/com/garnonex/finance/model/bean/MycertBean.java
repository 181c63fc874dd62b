/*
 * One certificate: name, issue time and URL, all strings; Serializable, so an entry can be
 * serialized on its own.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 我的证书
 */
public class MycertBean implements Serializable {
    private String name;
    private String certtime;
    private String certurl;

    public String getName() {
        return name;
    }

    public String getCerttime() {
        return certtime;
    }

    public String getCerturl() {
        return certurl;
    }
}
