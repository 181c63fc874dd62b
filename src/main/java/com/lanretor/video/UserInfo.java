/*
 * A greenDAO entity for one user's session and profile: a login flag, server user id, token and
 * profile text fields, under an auto-increment local key. The all-fields constructor takes the
 * values in field order, and the empty one plus setters fill an object piece by piece. Every field
 * except isLogin is an object type and may be null.
 */
package com.lanretor.video;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfo {
    /**
     * Local row key, separate from the server uid; left null on a new object so the database
     * assigns it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive, so an object made with the empty constructor starts logged out (false) and this
     * value is never null.
     */
    private boolean isLogin;
    /**
     * Boxed Long, so an unknown user id stays null rather than reading as 0.
     */
    private Long uid;
    private String token;
    /**
     * VIP state is held as text rather than a boolean, so callers compare string values.
     */
    private String isvip;
    private String mobile;
    private String areaCode;
    private String nickname;
    private String picture;
    private String username;
    private String sex;
    /**
     * Kept as a plain String; no date format is parsed or checked here.
     */
    private String headUpdateTime;

    public UserInfo(Long id, boolean isLogin, Long uid, String token, String isvip, String mobile, String areaCode, String nickname, String picture, String username, String sex, String headUpdateTime) {
        this.id = id;
        this.isLogin = isLogin;
        this.uid = uid;
        this.token = token;
        this.isvip = isvip;
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.nickname = nickname;
        this.picture = picture;
        this.username = username;
        this.sex = sex;
        this.headUpdateTime = headUpdateTime;
    }

    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the primitive flag, so it yields false until setIsLogin(true) is called or a
     * constructor passes true.
     */
    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadUpdateTime() {
        return headUpdateTime;
    }

    public void setHeadUpdateTime(String headUpdateTime) {
        this.headUpdateTime = headUpdateTime;
    }
}
