package com.garnonex.finance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnonex.finance.R;

/**
 * 只有一个按钮的提示框
 */
public class NullDialog extends Dialog {
    private String title, message, positive;
    private TextView titleTv, messageTv, positiveBn;
    private OnClickBottomListener onClickBottomListener;

    public NullDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        positiveBn = findViewById(R.id.positive);
        findViewById(R.id.negtive).setVisibility(View.GONE);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public NullDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public NullDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NullDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NullDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public NullDialog setSingle(boolean single) {
        return this;
    }
}
