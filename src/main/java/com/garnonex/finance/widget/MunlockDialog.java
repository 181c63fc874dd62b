/*
 * Dialog telling the user a course is still locked. It inherits all behaviour from CommonDialog
 * and re-types that listener interface under this class.
 */
package com.garnonex.finance.widget;

import android.content.Context;

import com.garnonex.finance.view.dialog.CommonDialog;

/**
 * 课程未解锁提示框
 */
public class MunlockDialog extends CommonDialog {

    public MunlockDialog(Context context) {
        super(context);
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
    }
}
