/*
 * Seek overlay for swipe gestures, showing direction and the target time over a total that is the
 * stored max when positive, otherwise the duration passed in.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势快进、快退时的进度提示
 */
public class PolyvPlayerProgressView extends TextView {
    private int max;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int max) {
        this.max = max;
    }

    public void resetMaxValue() {
        // Zero makes the total fall back to the duration given on each update.
        max = 0;
    }

    public void setViewProgressValue(int position, int duration, boolean slideEnd, boolean isRightSwipe) {
        setText((isRightSwipe ? "快进 " : "快退 ") + PolyvPlayerMediaController.time(position) + "/"
                + PolyvPlayerMediaController.time(max > 0 ? max : duration));
        setVisibility(slideEnd ? GONE : VISIBLE);
    }
}
