// Stand-in for the Camera2Enumerator of the vendor's WebRTC fork: the Camera2 path is not there, so
// isSupported answers false and the Camera1 stand-in does the work.
package com.baijiayun;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
