/*
 * Text overlay showing the volume percentage during a swipe; it is visible while sliding and
 * hidden once slideEnd is true.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势调节音量时的提示
 */
public class PolyvPlayerVolumeView extends TextView {
    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int volume, boolean slideEnd) {
        setText("音量 " + volume + "%");
        setVisibility(slideEnd ? GONE : VISIBLE);
    }
}
