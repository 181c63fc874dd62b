/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the view a remote stream plays in; shows nothing. */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

public class LPVideoView extends FrameLayout {
    private LPConstants.LPAspectRatio aspectRatio;

    public LPVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setMixModeAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setWaterMarkVisibility(int visibility) {
    }
}
