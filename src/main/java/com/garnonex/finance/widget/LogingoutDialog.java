/*
 * Logout confirmation dialog whose behaviour comes entirely from CommonDialog. Its listener
 * interface only re-types CommonDialog's, so callers can name it through this class.
 */
package com.garnonex.finance.widget;

import android.content.Context;

import com.garnonex.finance.view.dialog.CommonDialog;

/**
 * 退出登录确认框
 */
public class LogingoutDialog extends CommonDialog {

    public LogingoutDialog(Context context) {
        super(context);
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
    }
}
