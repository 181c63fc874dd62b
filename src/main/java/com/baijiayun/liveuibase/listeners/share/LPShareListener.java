/*
 * LiveShowActivity shows its share button only when a listener of this type is set.
 */
package com.baijiayun.liveuibase.listeners.share;

import android.content.Context;

import java.util.List;

/**
 * 直播间分享：宿主提供分享项，并处理点击
 */
public interface LPShareListener {
    List<LPShareModel> setShareList();

    void onShareClicked(Context context, int shareType);
}
