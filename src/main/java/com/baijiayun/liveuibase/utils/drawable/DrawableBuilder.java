/*
 * Fluent builder for rectangle GradientDrawables. Each build makes a new drawable from the
 * settings so far, and the settings stay on the builder for later builds.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 构建纯色、描边、圆角的矩形 Drawable
 */
public class DrawableBuilder {
    /**
     * Null means no fill is set.
     */
    private Integer solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float[] cornerRadii;

    /**
     * Does nothing, since build always makes a rectangle.
     */
    public DrawableBuilder rectangle() {
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        return cornerRadii(radius, radius, radius, radius);
    }

    // 左上、右上、右下、左下
    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // GradientDrawable takes an x and a y radius per corner, so each value is written twice;
        // cornerRadius(8) gives eight 8s.
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        // A stroke is drawn only for a positive width; strokeColor defaults to 0 when never set.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        }
        return drawable;
    }
}
