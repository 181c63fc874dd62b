// Stand-in for the BJY RTC SDK's LivePlayerObserver callback.
package com.baijiayun.bjyrtcsdk;

import com.baijiayun.bjyrtcsdk.Common.Errors;

public interface LivePlayerObserver {
    void ready();

    void dispose();

    void error(Errors errors);

    void cameraSwitchDone(boolean isFront);

    void played();

    void republish(boolean isPubAudio, boolean isPubVideo, String unpublishFlag);
}
