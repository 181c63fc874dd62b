/*
 * Fills a circle behind an ImageView's drawable. The circle's diameter is the view height, and it
 * is centred in the view. The fill color starts as the theme's product color and can be replaced
 * later. The arc always spans the full 360 degrees, and the image is drawn over it.
 */
package com.baijiayun.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.baijiayun.live.ui.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class RoundImageView : AppCompatImageView {
    private var width = 0f
    private var height = 0f
    /**
     * Fixed at 1, so the swept angle is always 360 degrees and the arc is a full circle.
     */
    private val ratio = 1f
    private lateinit var mPaint: Paint
    private lateinit var oval: RectF

    /**
     * This chains through the two-argument constructor to the three-argument one, so init runs
     * three times. Each run rebuilds the paint with the theme color.
     */
    constructor(context: Context) : this(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs)
    }

    /**
     * The new color shows only on the next draw; this method does not request one.
     */
    fun setCircleBackgroundColor(color: Int) {
        mPaint.color = color
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 4f
        mPaint.color = ThemeDataUtil.getColorFromThemeConfigByAttrId(this.context,
                R.attr.base_theme_live_product_color)
        oval = RectF()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = measuredWidth.toFloat()
        height = measuredWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        // The radius is half the height: a 100 by 60 view gives radius 30 and a circle spanning x
        // 20 to 80 and y 0 to 60.
        val radius = height / 2
        oval[width / 2 - radius, height / 2 - radius, width / 2 + radius] = height / 2 + radius
        val angle = ratio * 360
        canvas.drawArc(oval, -90f, angle, false, mPaint)
        // The super call runs after the arc, so the image is drawn on top of the circle.
        super.onDraw(canvas)
    }
}
