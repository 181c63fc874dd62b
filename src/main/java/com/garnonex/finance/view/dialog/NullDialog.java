/*
 * A CommonDialog whose setSingle always stores true, whatever argument it gets. Its listener
 * interface gives onNegtiveClick an empty default, so callers implement only onPositiveClick.
 */
package com.garnonex.finance.view.dialog;

import android.content.Context;

/**
 * 只有一个按钮的提示框
 */
public class NullDialog extends CommonDialog {

    public NullDialog(Context context) {
        super(context);
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
        @Override
        default void onNegtiveClick() {
        }
    }

    @Override
    public CommonDialog setSingle(boolean single) {
        return super.setSingle(true);
    }
}
