/*
 * Snaps a horizontally paged RecyclerView to the nearest page whenever scrolling stops, and
 * reports the page only once the offset sits exactly on a page.
 */
package com.baijiayun.liveshow.ui.view

import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动停止后对齐到最近的一页，并通知页码
 */
class PageScrollHelper {
    var onPageChangeListener: ((Int) -> Unit)? = null

    fun setUpRecycleView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val width = recyclerView.width
                // A zero width would divide by zero below.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || width == 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Rounds to the nearest page: width 800 and offset 500 give page 1, so it scrolls
                // by 300, and when that settles at 800 the next idle reports page 1.
                val page = (offset + width / 2) / width
                if (page * width != offset) {
                    recyclerView.smoothScrollBy(page * width - offset, 0)
                } else {
                    onPageChangeListener?.invoke(page)
                }
            }
        })
    }
}
