/*
 * Makes a ConstraintLayout that can be dragged by touch and is kept inside a bounding area. By
 * default that area is the display size, minus the status bar in portrait. When the styled
 * attribute is set, the area is the parent's measured size, read again on each touch down. Drag
 * handling runs inside onInterceptTouchEvent. Down records the start point, move shifts the view
 * and its margins once the drag passes a threshold, and up swallows the event after a drag so
 * children do not treat it as a click.
 */
package com.baijiayun.live.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.live.ui.R

class DragLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Raw screen coordinates of the last point applied, which each move's delta is measured from.
     */
    private var lastX = 0
    private var lastY = 0
    private var dx = 0
    private var dy = 0
    /**
     * Set once a drag has passed the threshold, and cleared on each down.
     */
    private var hasMove = false
    /**
     * Pixels the view must shift along one axis before a drag starts.
     */
    private val threshold = 50
    private var statusBarHeight = 0
    /**
     * Right and bottom bounds for clamping; they may hold either display or parent sizes.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * When true, each touch down replaces the bounds with the parent's measured size.
     */
    private var useParentContainer = false

    init {
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.BJYDragLayout)
            useParentContainer = array.getBoolean(R.styleable.BJYDragLayout_BJYUserParentContainer, false)
            array.recycle()
        }

        initScreenParam(context)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initScreenParam(context)
    }
    /**
     * Called on creation and on each configuration change, so the bounds follow rotation.
     */
    private fun initScreenParam(context: Context){
        val metric = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metric)
        screenWidth = metric.widthPixels
        screenHeight = metric.heightPixels
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // In portrait, the status bar height is taken off the bottom bound, since the view cannot
        // move under it.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight -= statusBarHeight
        }
    }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_UP -> {
                // Intercepting the up event after a drag keeps child views from getting a click at
                // the end of it.
                return hasMove
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta runs from the last applied point, not the previous event, so small
                // moves add up until the threshold is passed.
                dx = event.rawX.toInt() - this.lastX
                dy = event.rawY.toInt() - this.lastY
                var nLeft: Int = left + dx
                var nTop: Int = top + dy
                var nRight: Int = right + dx
                var nBottom: Int = bottom + dy
                //不能移出界
                if (nLeft < 0) {
                    nLeft = 0
                    nRight = nLeft + width
                }
                if (nRight > screenWidth) {
                    nRight = screenWidth
                    nLeft = nRight - width
                }
                if (nTop < 0) {
                    nTop = 0
                    nBottom = nTop + height
                }
                if (nBottom > screenHeight) {
                    nBottom = screenHeight
                    nTop = nBottom - height
                }
                if (checkNeedLayout(left, nLeft, top, nTop)) {
                    layout(nLeft, nTop, nRight, nBottom)
                    //修改marginLayoutParams
                    val layoutParams = layoutParams
                    if (layoutParams is MarginLayoutParams) {
                        layoutParams.leftMargin = nLeft
                        layoutParams.topMargin = nTop
                        layoutParams.rightMargin = screenWidth - nRight
                        layoutParams.bottomMargin = screenHeight - nBottom
                    }
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    hasMove = true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                hasMove = false
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
                // The parent's measured size is read on each down, so it replaces the values that
                // initScreenParam set.
                if (useParentContainer && parent is ViewGroup) {
                    screenWidth = (parent as ViewGroup).measuredWidth
                    screenHeight = (parent as ViewGroup).measuredHeight
                }
            }
        }
        // Down and move return the default decision here, so children still receive those events
        // while the view is dragged.
        return super.onInterceptTouchEvent(event)
    }
    /**
     * With left 100 to 130 and top 50 to 90, the larger shift is 40, which is not above 50, so
     * nothing moves until hasMove is set.
     */
    private fun checkNeedLayout(left: Int, nLeft: Int, top: Int, nTop: Int): Boolean {
        return Math.max(Math.abs(left - nLeft), Math.abs(top - nTop)) > threshold || hasMove
    }
}
