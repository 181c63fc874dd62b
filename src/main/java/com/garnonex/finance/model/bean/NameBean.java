/*
 * Holds only the username string, read through a single getter.
 */
package com.garnonex.finance.model.bean;

/**
 * 修改后的昵称
 */
public class NameBean {
    private String username;

    public String getUsername() {
        return username;
    }
}
