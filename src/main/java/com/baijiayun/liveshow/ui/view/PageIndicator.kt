/*
 * Draws one dot per page of a HorizontalPageLayoutManager, white for the current page and gray for
 * the rest, and draws nothing for one page or less. PageScrollHelper reports page changes that
 * move the white dot, and a full adapter change resets it to the first page.
 */
package com.baijiayun.liveshow.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 分页圆点，多于一页时显示
 */
class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var currentPage = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 0 when the RecyclerView has no HorizontalPageLayoutManager, so nothing is drawn.
     */
    private val pageCount get() = (recyclerView?.layoutManager as? HorizontalPageLayoutManager)?.pageCount ?: 0

    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            currentPage = 0
            invalidate()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, pageScrollHelper: PageScrollHelper) {
        this.recyclerView = recyclerView
        // Replaces any earlier listener on the helper, so one helper drives one indicator.
        pageScrollHelper.onPageChangeListener = {
            currentPage = it
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount
        if (count <= 1) return
        val density = resources.displayMetrics.density
        val space = 12 * density
        // Starts so the dots are centered: 3 pages at density 2 give space 24, and in a 200 px
        // view the dots sit at 76, 100 and 124.
        var x = (width - (count - 1) * space) / 2
        for (i in 0 until count) {
            paint.color = if (i == currentPage) Color.WHITE else Color.GRAY
            canvas.drawCircle(x, height / 2f, 3 * density, paint)
            x += space
        }
    }
}
