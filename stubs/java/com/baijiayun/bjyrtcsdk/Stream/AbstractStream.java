// Stand-in for the BJY RTC SDK's media stream: keeps its tracks, their switches and the size sent; a
// screenshot is a bitmap of that size (nothing is captured here).
package com.baijiayun.bjyrtcsdk.Stream;

import android.graphics.Bitmap;

public abstract class AbstractStream {
    public interface CaptureCallback {
        void onCapture(Bitmap bitmap);
    }

    public boolean hasAudio, hasVideo;
    public int width, height;
    protected boolean audioEnabled = true, videoEnabled = true;
    private boolean savedAudioEnabled = true;

    public boolean hasAudio() { return hasAudio; }
    public boolean hasVideo() { return hasVideo; }
    public void setAudioEnabled(boolean enabled) { audioEnabled = enabled; }
    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }
    public boolean isVideoEnabled() { return hasVideo && videoEnabled; }
    public void updateAudioEnabledState() { savedAudioEnabled = audioEnabled; }
    public void revertAudioEnableState() { audioEnabled = savedAudioEnabled; }

    public void saveScreenshot(CaptureCallback callback) {
        if (isVideoEnabled()) {
            callback.onCapture(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }
}
