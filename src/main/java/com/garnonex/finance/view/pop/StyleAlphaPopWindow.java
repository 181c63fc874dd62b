/*
 * Popup window that can dim its whole host Activity while it shows by changing that window's alpha
 * attribute.
 */
package com.garnonex.finance.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出时可把所在页面调暗的 PopupWindow
 */
public class StyleAlphaPopWindow extends PopupWindow {

    public StyleAlphaPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * true 背景变暗，false 恢复
     */
    public void showTransBackground(boolean show) {
        Context context = getContentView().getContext();
        // Only an Activity context has a window to dim; with any other context the call does
        // nothing.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // Nothing here restores the alpha on dismiss, so the caller must also call this with
            // false or the page stays at half opacity.
            lp.alpha = show ? 0.5f : 1f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
