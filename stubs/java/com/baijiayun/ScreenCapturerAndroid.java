// Stand-in for the ScreenCapturerAndroid of the vendor's WebRTC fork: keeps the projection it is given.
package com.baijiayun;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final MediaProjection.Callback callback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        callback = mediaProjectionCallback;
    }

    @Override
    public void stopCapture() {
        callback.onStop();
    }
}
