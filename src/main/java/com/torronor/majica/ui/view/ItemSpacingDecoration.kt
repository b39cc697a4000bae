package com.torronor.majica.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R

/** Leaves dimen_8 between neighbouring items: half of it on each side of every item. */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = view.resources.getDimensionPixelOffset(R.dimen.dimen_8) / 2
        outRect.set(half, half, half, half)
    }
}
