// Stand-in for the BJY RTC SDK's session event interface (the type JRPCRouter.setEventHandler takes):
// a subscribed stream became available or went away, or the session failed.
package com.baijiayun.bjyrtcsdk;

import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;

public interface SFUSessionObserver {
    void remoteStreamAvailable(String uid, RemoteStream stream);

    void remoteStreamRemoved(String uid);

    void error(Errors errors);
}
