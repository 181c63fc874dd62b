package com.baijiayun.liveuibase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog subclass that needs a theme resource id and adds no behavior.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
