package org.jaltavia.sdk.model.input;

import android.view.View;

/**
 * 屏幕分享参数
 */
public class BRTCScreenShareConfig {
    /** 分享时显示的悬浮窗, 可为空 */
    public View floatingView;
}
