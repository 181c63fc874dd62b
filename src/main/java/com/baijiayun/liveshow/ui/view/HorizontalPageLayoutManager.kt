/*
 * Lays items out in pages one RecyclerView width wide, each a grid of rows by columns filled row
 * by row, with pages side by side. onLayoutChildren places every item at its page position minus
 * offsetX; scrolling only moves offsetX within 0 to maxOffset and shifts the attached children.
 * PageScrollHelper snaps to pages and PageIndicator reads pageCount.
 */
package com.baijiayun.liveshow.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 按页横向排列：每页 rows 行 columns 列
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {
    private var offsetX = 0

    /**
     * Ceiling division: 10 items at 2 rows by 4 columns give (10 + 7) / 8 = 2 pages, and no items
     * give 0.
     */
    val pageCount get() = (itemCount + rows * columns - 1) / (rows * columns)

    /**
     * Offset of the last page's left edge; with 0 or 1 page it is 0, so nothing scrolls.
     */
    private val maxOffset get() = maxOf(0, (pageCount - 1) * width)

    override fun generateDefaultLayoutParams() =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Clamped again because item count or width may have changed since the last scroll.
        offsetX = offsetX.coerceIn(0, maxOffset)
        val itemWidth = width / columns
        val itemHeight = height / rows
        for (i in 0 until itemCount) {
            val index = i % (rows * columns)
            // Page start plus column times item width, minus scroll: with width 800 and 2 by 4,
            // item 9 is page 1 column 1, so left = 800 + 200 - offsetX.
            val left = i / (rows * columns) * width + index % columns * itemWidth - offsetX
            val top = index / columns * itemHeight
            val view = recycler.getViewForPosition(i)
            addView(view)
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY))
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight)
        }
    }

    /**
     * Clamps the move and returns what it used: at offset 750 with maxOffset 800, dx 100 moves and
     * returns only 50, which tells RecyclerView the edge was reached.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = (offsetX + dx).coerceIn(0, maxOffset)
        val consumed = newOffset - offsetX
        offsetX = newOffset
        offsetChildrenHorizontal(-consumed)
        return consumed
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offsetX

    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pageCount * width

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = width
}
