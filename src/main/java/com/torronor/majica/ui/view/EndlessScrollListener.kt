package com.torronor.majica.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a paged list (with a LinearLayoutManager): reports the visible rows on every
 * scroll and asks for the next page once, per list length, when a downward scroll comes within
 * [VISIBLE_THRESHOLD] rows of the end. reset() starts over, for a list loaded again from its
 * first page.
 */
class EndlessScrollListener(
    private val onLoadMore: () -> Unit,
    private val onVisibleItemsChanged: (visibleStart: Int, visibleEnd: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /** The list length at the last load-more request; none is made again until it grows. */
    private var requestedAtCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        onVisibleItemsChanged(layoutManager.findFirstVisibleItemPosition(), lastVisible)

        if (dy <= 0) return
        val itemCount = layoutManager.itemCount
        if (itemCount > requestedAtCount && lastVisible >= itemCount - 1 - VISIBLE_THRESHOLD) {
            requestedAtCount = itemCount
            onLoadMore()
        }
    }

    fun reset() {
        requestedAtCount = 0
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 3
    }
}
