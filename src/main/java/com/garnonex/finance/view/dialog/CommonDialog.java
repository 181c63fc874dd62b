/*
 * Shows a prompt dialog whose title, message and button labels are set through chained setters and
 * applied to the views only when show() runs. onCreate inflates the layout and connects both
 * buttons to the listener. show() then calls refreshView() to copy the stored values into the
 * views, so a value set after show() appears only on the next show(). A click only notifies the
 * listener, and nothing here dismisses the dialog, so the listener must do it.
 */
package com.garnonex.finance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnonex.finance.R;

/**
 * 通用提示框：标题、内容、确定/取消（setSingle(true) 时只有确定）
 */
public class CommonDialog extends Dialog {
    /**
     * Stored until refreshView; a null or empty title hides the title view, and null or empty
     * button labels fall back to 确定 / 取消.
     */
    private String title, message, positive, negtive;
    private boolean isSingle;
    private TextView titleTv, messageTv, positiveBn, negtiveBn;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // A touch outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        positiveBn = findViewById(R.id.positive);
        negtiveBn = findViewById(R.id.negtive);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist only after it; calling
        // refreshView first would reach null TextViews.
        super.show();
        refreshView();
    }

    private void refreshView() {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        negtiveBn.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        // With setSingle(true) the negative button is GONE and only the positive one is left, e.g.
        // a lone 确定.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
}
