/*
 * Draws a stroke drawable under every visible row, as tall as the drawable's intrinsic height and
 * reaching the list's right edge. The left inset depends on the row's view type: business group
 * rows start at the left edge and store rows are indented by 16 dp.
 */
package app.storesearch.melrorex

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R

class StrokeItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private var divider: Drawable

    init {
        val drawableResource = ContextCompat.getDrawable(context, R.drawable.stroke)!!
        divider = drawableResource
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemViewWidth = parent.width
        val childCount = parent.childCount
        for (itemViewIndex in 0 until childCount) {
            val itemView = parent.getChildAt(itemViewIndex)
            val itemViewLayoutParams = itemView.run {
                layoutParams as RecyclerView.LayoutParams
            }

            // The stroke sits just below the row, past its bottom margin. No space is reserved for
            // it because getItemOffsets is not overridden.
            val topOffset = itemView.bottom + itemViewLayoutParams.bottomMargin
            val bottomOffset = topOffset + divider.intrinsicHeight

            val itemViewAdapterPosition = parent.getChildAdapterPosition(itemView)
            val itemViewType = parent.adapter?.getItemViewType(itemViewAdapterPosition)

            when (itemViewType) {
                R.layout.business_category_item_search_layout -> {
                    val start = (0f * context.resources.displayMetrics.density).toInt()

                    divider.setBounds(start, topOffset, itemViewWidth, bottomOffset)
                }
                R.layout.store_item_search_layout -> {
                    // Converts 16 dp to pixels; for example, a density of 2.0 gives a 32 px inset.
                    val start = (16f * context.resources.displayMetrics.density).toInt()

                    divider.setBounds(start, topOffset, itemViewWidth, bottomOffset)
                }
            }

            divider.draw(c)
        }
    }
}
