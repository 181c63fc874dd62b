// Stand-in for the BJY RTMP engine singleton: there is no RTMP stream here; it keeps whether the
// streams are stopped and runs the callback it is given.
package com.baijiayun.bjyrtcengine;

import android.content.Context;

public class BJYRtmpEngine {
    private static BJYRtmpEngine instance;
    private boolean stopped;

    public static synchronized BJYRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BJYRtmpEngine();
        }
        return instance;
    }

    public void stopOrRestartAvStream(boolean stop, Runnable done) {
        stopped = stop;
        if (done != null) {
            done.run();
        }
    }
}
