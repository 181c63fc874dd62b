/*
 * Carries the user data returned on login or registration: uid, token, VIP flag, contact and
 * profile fields. It implements Serializable, so an instance can be passed as a whole. Every field
 * is a String, so flags such as is_vip and sex keep the server's textual form.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 登录/注册返回的用户信息
 */
public class UserBean implements Serializable {
    private String uid;
    private String token;
    private String is_vip;
    private String mobile;
    private String areaCode;
    private String username;
    private String avatar;
    private String sex;
    private String unionid;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }
}
