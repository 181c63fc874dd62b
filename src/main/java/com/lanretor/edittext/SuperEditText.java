/*
 * An AppCompatEditText subclass exposing the code and XML-inflation constructors; it adds no
 * behaviour beyond its parent.
 */
package com.lanretor.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 登录/注册页的输入框
 */
public class SuperEditText extends AppCompatEditText {

    public SuperEditText(Context context) {
        super(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
