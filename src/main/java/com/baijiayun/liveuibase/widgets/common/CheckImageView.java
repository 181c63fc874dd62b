/*
 * Adds no behavior to AppCompatImageView and declares only the two-argument constructor that XML
 * inflation calls.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 画笔菜单中的工具图标
 */
public class CheckImageView extends AppCompatImageView {
    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
