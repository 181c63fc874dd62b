/*
 * Dialog built on its own layout and style instead of CommonDialog, with two buttons that report
 * clicks to an optional listener set through a chainable setter.
 */
package com.garnonex.finance.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnonex.finance.R;

/**
 * 学籍登记弹窗: "去登记" calls onPositiveClick, "以后再说" onNegtiveClick; the caller dismisses.
 */
public class MainxjDialog extends Dialog {

    public MainxjDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_xj_dialog);
        // Touching outside does not close it, but the back key still can because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, and neither button dismisses the
                // dialog here.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        findViewById(R.id.negtive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private OnClickBottomListener onClickBottomListener;

    /**
     * Returns this for chaining, e.g. new MainxjDialog(ctx).setOnClickBottomListener(l).show(). It
     * can be set before or after onCreate because the click handlers read the field at click time.
     */
    public MainxjDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
