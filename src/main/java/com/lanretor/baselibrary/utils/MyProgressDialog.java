/*
 * A dialog styled by R.style.CustomDialog that holds only a progress bar and does not close on
 * touches outside it.
 */
package com.lanretor.baselibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.garnonex.finance.R;

/**
 * 加载中对话框
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
