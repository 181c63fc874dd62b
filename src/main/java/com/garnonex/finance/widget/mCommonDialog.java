/*
 * Confirmation dialog for handing in a paper. It inherits everything from CommonDialog and
 * re-types its listener.
 */
package com.garnonex.finance.widget;

import android.content.Context;

import com.garnonex.finance.view.dialog.CommonDialog;

/**
 * 交卷确认框
 */
public class mCommonDialog extends CommonDialog {

    public mCommonDialog(Context context) {
        super(context);
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
    }
}
