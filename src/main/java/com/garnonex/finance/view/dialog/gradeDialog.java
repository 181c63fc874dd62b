/*
 * Dialog with the CustomDialog style that lets the user choose between tv_n1 and tv_n2, kept in
 * grade as 1 or 2. When the views are created, the starting choice comes from the SPUtils key
 * "grade", with a default of 1. Each tap restyles both views and updates grade. Callers set the
 * title and commit text with chained setters, register a listener, then call show() and read
 * getGrade() from onPositiveClick. Nothing in this class writes the choice back to storage.
 */
package com.garnonex.finance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.lanretor.baselibrary.utils.SPUtils;

public class gradeDialog extends Dialog {

    /**
     * title and positive are only read by refreshView, so they take effect on the next show().
     */
    private String title;
    private String positive;
    private String negtive;
    private Button bt_commit;
    private TextView titleTv;
    private TextView tv_n1;
    private TextView tv_n2;


    public gradeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    /**
     * 1 means tv_n1 is selected and 2 means tv_n2. It stays at 1 until initView reads the stored
     * value during onCreate.
     */
    private int grade = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grade_dialog_layout);
        // Touches outside do not close the dialog; it still keeps the default cancelable setting.
        setCanceledOnTouchOutside(false);
        // initView must run first, because refreshView and initEvent use the views it looks up.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        // The commit button does not dismiss the dialog itself; the listener has to do that. With
        // no listener set, a tap does nothing.
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener)
                    onClickBottomListener.onPositiveClick();
            }
        });
    }

    private void refreshView() {
        // A null or empty title hides the title view instead of showing blank text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // With no positive text, the button falls back to the fixed default label.
        if (!TextUtils.isEmpty(positive)) {
            bt_commit.setText(positive);
        } else {
            bt_commit.setText("确定");
        }

    }

    @Override
    public void show() {
        // On the first call super.show() runs onCreate, which already refreshed. Refreshing again
        // here picks up setters called between shows. Example: after setTitle("A") and a first
        // show(), a later setTitle("B") followed by show() displays B.
        super.show();
        refreshView();
    }

    private void initView() {
        bt_commit = findViewById(R.id.bt_commit);
        titleTv = (TextView) findViewById(R.id.title);
        tv_n1 = findViewById(R.id.tv_n1);
        tv_n2 = findViewById(R.id.tv_n2);
        // Any stored value other than 1, such as 0 or 2, selects the second option.
        int grade1 = (int) SPUtils.getData(getContext(), "grade", 1);
        if (grade1 == 1) {
            // The selected option gets the bg_05a2f6 text colour and the textview_yes background.
            // The other option gets black text and textview_no.
            tv_n1.setTextColor(getContext().getColor(R.color.bg_05a2f6));
            tv_n2.setTextColor(getContext().getColor(R.color.black));
            tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_yes));
            tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_no));
            grade = 1;
        } else {

            tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_yes));
            tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_no));
            tv_n2.setTextColor(getContext().getColor(R.color.bg_05a2f6));
            tv_n1.setTextColor(getContext().getColor(R.color.black));
            grade = 2;
        }


        // Tapping an option that is already selected repeats the same styling and leaves grade
        // unchanged.
        tv_n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_n1.setTextColor(getContext().getColor(R.color.bg_05a2f6));
                tv_n2.setTextColor(getContext().getColor(R.color.black));
                tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_yes));
                tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_no));
                grade = 1;
            }
        });

        tv_n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_yes));
                tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_no));
                tv_n2.setTextColor(getContext().getColor(R.color.bg_05a2f6));
                tv_n1.setTextColor(getContext().getColor(R.color.black));
                grade = 2;
            }
        });


    }

    public interface OnClickBottomListener {
        public void onPositiveClick();
    }

    public OnClickBottomListener onClickBottomListener;

    public gradeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public gradeDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public String getPositive() {
        return positive;
    }


    public gradeDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }


    /**
     * Before onCreate this returns the field default of 1. After onCreate it holds the stored
     * value or the latest tap.
     */
    public int getGrade() {
        return grade;
    }


    public String getNegtive() {
        return negtive;
    }


    public gradeDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }
}
