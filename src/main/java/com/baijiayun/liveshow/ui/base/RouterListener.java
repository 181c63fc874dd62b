/*
 * Implemented by LiveShowActivity, which returns its room and clears the shop container.
 */
package com.baijiayun.liveshow.ui.base;

import com.baijiayun.livecore.context.LiveRoom;

/**
 * 由直播间 Activity 实现
 */
public interface RouterListener {
    LiveRoom getLiveRoom();

    void removeShopFragment();
}
