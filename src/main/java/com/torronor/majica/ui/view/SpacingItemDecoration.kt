package com.torronor.majica.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves spacingDp (in dp) between the rows of a list, none above the first. */
class SpacingItemDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val spacingPx = (spacingDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacingPx
        }
    }
}
