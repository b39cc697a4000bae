/*
 * Draws a horizontal divider for each visible row of the store list. Each frame it runs twice:
 * under the rows at each row's bottom edge, and over the rows at each top edge. The row's view
 * holder type picks how far the line reaches. Store rows are inset 16dp from the start. Title and
 * load-more rows span from 0. My-store title rows get only the bottom line, and other rows get
 * none.
 */
package com.torronor.majica.features.storesearch.changestore

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R

class DividerStoreItemDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    private val startInset = 16
    private val endInset = 0
    /**
     * One drawable is shared by all rows, so its bounds are reset before every draw.
     */
    private var divider = ContextCompat.getDrawable(context, R.drawable.stroke_neutral190)!!

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        drawDivider(
            parent = parent,
            canvas = canvas,
            location = Location.BOTTOM,
        )
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        drawDivider(
            parent = parent,
            canvas = canvas,
            location = Location.TOP,
        )
    }

    private fun drawDivider(parent: RecyclerView, canvas: Canvas, location: Location) {
        // Insets are in dp and are converted to pixels. Example: density 2.0 gives a start of
        // 32px, and with endInset 0 the end is the full parent width.
        val startOffset = (startInset * context.resources.displayMetrics.density).toInt()
        val start = startOffset
        val end = parent.width - (endInset * context.resources.displayMetrics.density).toInt()

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Margins are added so the line sits outside the row's margin box.
            val top = if (location == Location.TOP) {
                view.top + params.topMargin
            } else {
                view.bottom + params.bottomMargin
            }
            // The line's thickness is the drawable's intrinsic height.
            val bottom = top + divider.intrinsicHeight
            when (parent.getChildViewHolder(view)) {
                is StoreAdapter.ViewHolderLoadMore,
                is StoreAdapter.TitleViewHolder,
                -> {
                    divider.setBounds(
                        0,
                        top,
                        end,
                        bottom,
                    )
                }
                is StoreAdapter.MyStoreTitleViewHolder -> {
                    // My-store title rows skip the top line drawn over the rows.
                    if (location == Location.TOP) continue
                    if (location == Location.BOTTOM) {
                        divider.setBounds(
                            0,
                            top,
                            end,
                            bottom,
                        )
                    }
                }

                is StoreAdapter.ViewHolderStore -> {
                    divider.setBounds(
                        start,
                        top,
                        end,
                        bottom,
                    )
                }

                else -> {
                    // Any other row type gets no divider.
                    continue
                }
            }
            // Draws with the bounds just set for this row.
            divider.draw(canvas)
        }
    }

    /**
     * Chooses the row edge and the drawing pass: BOTTOM in onDraw, TOP in onDrawOver.
     */
    private enum class Location {
        BOTTOM,
        TOP,
    }
}
