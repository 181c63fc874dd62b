/*
 * Reads colors either from a theme attribute or from a color resource.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * 从当前主题取颜色
 */
public class ThemeDataUtil {
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references to the final value; if the theme lacks the
        // attribute, data stays 0.
        context.getTheme().resolveAttribute(attrId, value, true);
        return value.data;
    }

    public static int getColorFromThemConfigByColorId(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
