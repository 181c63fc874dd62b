/*
 * Serializable base for response beans. Its fields have no setters, so they are filled by field
 * access.
 */
package com.lanretor.baselibrary.http;

import java.io.Serializable;

/**
 * 接口返回的公共部分：status 为结果码，msg 为提示
 */
public class BaseResponseBean implements Serializable {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
