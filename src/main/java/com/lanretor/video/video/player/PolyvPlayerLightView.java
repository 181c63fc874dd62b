/*
 * Text overlay showing the brightness percentage during a swipe; it is visible while sliding and
 * hidden once slideEnd is true.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势调节亮度时的提示
 */
public class PolyvPlayerLightView extends TextView {
    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLightValue(int brightness, boolean slideEnd) {
        setText("亮度 " + brightness + "%");
        setVisibility(slideEnd ? GONE : VISIBLE);
    }
}
