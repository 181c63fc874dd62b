/*
 * Wraps one auth URL string in a nested body object, reached through getBody().getAuthUrl().
 */
package com.garnonex.finance.model.bean;

/**
 * 开户登录地址
 */
public class ApplyloginBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String authUrl;

        public String getAuthUrl() {
            return authUrl;
        }
    }
}
