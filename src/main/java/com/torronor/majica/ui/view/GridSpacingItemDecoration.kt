package com.torronor.majica.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid of [spanCount] columns, written from its caller
 * (LeftMenuFragment): each cell gets an equal share of [spacing] pixels on its sides, so columns
 * stay equally wide; cells spanning the whole row get none.
 */
class GridSpacingItemDecoration(
    private val layoutManager: GridLayoutManager,
    private val spanCount: Int,
    private val spacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = layoutManager.spanSizeLookup
        if (lookup.getSpanSize(position) >= spanCount) return
        val column = lookup.getSpanIndex(position, spanCount)
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
