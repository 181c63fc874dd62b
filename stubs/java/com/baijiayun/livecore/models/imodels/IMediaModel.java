/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a user's published stream. */
package com.baijiayun.livecore.models.imodels;

public interface IMediaModel {
    boolean isVideoOn();

    boolean isAudioOn();

    String getMediaId();
}
