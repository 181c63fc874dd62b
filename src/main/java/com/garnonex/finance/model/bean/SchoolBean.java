/*
 * Holds an int tpid, which reads 0 until set, together with urls and pic strings, each exposed
 * through a plain getter and setter.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

public class SchoolBean implements Serializable {
    private int tpid;
    private String urls;
    private String pic;

    public int getTpid() {
        return tpid;
    }

    public void setTpid(int tpid) {
        this.tpid = tpid;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
