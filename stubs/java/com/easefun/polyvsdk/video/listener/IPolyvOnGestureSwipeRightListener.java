/* Stands in for the Polyv VOD SDK (not served): a listener of PolyvVideoView. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean moveToRight, boolean canMove);
}
