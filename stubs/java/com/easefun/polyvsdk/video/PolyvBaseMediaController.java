/* Stands in for the Polyv VOD SDK (not served): the base of a controller that PolyvVideoView drives. */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

public abstract class PolyvBaseMediaController extends FrameLayout {
    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** PolyvVideoView.setMediaController hands itself over here. */
    public abstract void setMediaPlayer(MediaController.MediaPlayerControl player);
}
