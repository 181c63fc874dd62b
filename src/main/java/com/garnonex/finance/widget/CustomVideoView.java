/*
 * VideoView that ignores the video's aspect ratio and takes whatever size the parent's measure
 * specs allow.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView（开屏视频）
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a size hint of 0, getDefaultSize returns the spec size under AT_MOST or EXACTLY and
        // 0 under UNSPECIFIED, so the video stretches to fill.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
