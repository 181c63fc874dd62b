/*
 * A horizontal settings row built in code: an icon, a label that takes the spare width, a
 * right-hand text and a ">" arrow, all centred vertically. initMine fills the row and returns it,
 * so calls can be chained.
 */
package com.lanretor.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行设置项：左图标 + 文字 + 右侧文字 + 箭头
 */
public class MyOneLineView extends LinearLayout {
    private final ImageView ivLeftIcon;
    private final TextView tvText, tvRightText, tvArrow;

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivLeftIcon = new ImageView(context);
        tvText = new TextView(context);
        tvRightText = new TextView(context);
        tvArrow = new TextView(context);
        tvArrow.setText(">");
        addView(ivLeftIcon);
        // Width 0 with weight 1 gives the label all space left after the icon, right text and
        // arrow.
        addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRightText);
        addView(tvArrow);
    }

    public MyOneLineView initMine(int iconRes, String text, String rightText, boolean showArrow) {
        ivLeftIcon.setImageResource(iconRes);
        tvText.setText(text);
        tvRightText.setText(rightText);
        // GONE rather than INVISIBLE, so a hidden arrow gives its width back to the other views.
        tvArrow.setVisibility(showArrow ? VISIBLE : GONE);
        return this;
    }
}
