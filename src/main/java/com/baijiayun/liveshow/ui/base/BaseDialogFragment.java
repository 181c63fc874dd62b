/*
 * Adds small helpers to the shared dialog base: a transparent dialog window, a colored content
 * area and a short toast. hideBackground needs the dialog to exist, and contentBackgroundColor
 * needs baseBinding, which is set in onCreateView.
 */
package com.baijiayun.liveshow.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Toast;

/**
 * 直播间弹窗基类
 */
public abstract class BaseDialogFragment extends com.baijiayun.liveuibase.base.BaseDialogFragment {

    protected void hideBackground() {
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void contentBackgroundColor(int color) {
        baseBinding.dialogBaseContent.setBackgroundColor(color);
    }

    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
