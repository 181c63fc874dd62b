/*
 * Generic response envelope with an int status code, a message and a payload of any type T.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 接口返回的外层：code 1 为成功，2 为需要重新登录
 */
public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    /**
     * The class is Serializable, but serializing an instance succeeds only when data's runtime
     * object is serializable too.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through its own toString.
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
