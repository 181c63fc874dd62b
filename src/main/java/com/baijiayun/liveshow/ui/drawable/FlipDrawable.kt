/*
 * Wraps another drawable and mirrors it only at draw time, leaving the wrapped drawable itself
 * unchanged.
 */
package com.baijiayun.liveshow.ui.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapper

/**
 * 翻转绘制：orientation 0 为水平翻转，其他为垂直翻转
 */
class FlipDrawable(drawable: Drawable, private val orientation: Int) : DrawableWrapper(drawable) {
    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        if (orientation == 0) {
            // Scaling by -1 about the bounds' center mirrors the image in place; about the origin
            // it would land outside the bounds.
            canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY())
        } else {
            canvas.scale(1f, -1f, bounds.exactCenterX(), bounds.exactCenterY())
        }
        super.draw(canvas)
        // Restoring to the saved count undoes the scale so later drawing on this canvas is not
        // mirrored.
        canvas.restoreToCount(count)
    }
}
