/*
 * A bare View that declares only the two-argument inflation constructor and overrides no drawing.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 倒计时、连接进度的圆形进度
 */
public class ProgressCircleView extends View {
    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
