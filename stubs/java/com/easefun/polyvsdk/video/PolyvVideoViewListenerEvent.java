/* Stands in for the Polyv VOD SDK (not served): the listener setters PolyvVideoView offers through this type. */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public interface PolyvVideoViewListenerEvent {
    void setOnPreparedListener(IPolyvOnPreparedListener2 l);

    void setOnCompletionListener(IPolyvOnCompletionListener2 l);
}
