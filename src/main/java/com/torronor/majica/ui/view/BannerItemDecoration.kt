package com.torronor.majica.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the invitation banner lists, written from its callers: 8dp between banners; the
 * registration-finished screens ([isFinishRegisterBanner]) also keep 16dp at both sides.
 */
class BannerItemDecoration(private val isFinishRegisterBanner: Boolean = false) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (SPACING_DP * density).toInt()
        }
        if (isFinishRegisterBanner) {
            val side = (SIDE_DP * density).toInt()
            outRect.left = side
            outRect.right = side
        }
    }

    private companion object {
        const val SPACING_DP = 8
        const val SIDE_DP = 16
    }
}
