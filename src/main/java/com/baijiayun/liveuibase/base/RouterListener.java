/*
 * Host interface for the roll-call UI: the host stores the RollCallStatus, hears when the roll
 * call is dismissed and provides the room.
 */
package com.baijiayun.liveuibase.base;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;

/**
 * 由点名弹窗的宿主实现
 */
public interface RouterListener {
    RollCallStatus getRollCallStatus();

    void setRollCallStatus(RollCallStatus status);

    void onDismissRollCall();

    LiveRoom getLiveRoom();
}
