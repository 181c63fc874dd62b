/*
 * Immutable share entry: each field is set once in the constructor and only read through getters,
 * and the icon is a resource id.
 */
package com.baijiayun.liveuibase.listeners.share;

/**
 * 分享项：图标、文字、分享类型
 */
public class LPShareModel {
    private final int shareIconRes;
    private final String shareIconText;
    private final int shareType;

    public LPShareModel(int shareIconRes, String shareIconText, int shareType) {
        this.shareIconRes = shareIconRes;
        this.shareIconText = shareIconText;
        this.shareType = shareType;
    }

    public int getShareIconRes() {
        return shareIconRes;
    }

    public String getShareIconText() {
        return shareIconText;
    }

    public int getShareType() {
        return shareType;
    }
}
