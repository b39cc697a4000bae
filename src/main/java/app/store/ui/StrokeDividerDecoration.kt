/*
 * Draws a stroke divider under each visible child, starting at the child's bottom plus its bottom
 * margin and as tall as the drawable's intrinsic height. Group rows get a divider across the full
 * width. Store rows get a divider inset 16dp from the left, which is 32px at a density of 2.
 */
package app.store.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.torronor.majica.R

class StrokeDividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    var divider: Drawable = ContextCompat.getDrawable(context, R.drawable.stroke)!!

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width

        val childCount = parent.childCount

        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            // When no adapter is set, or the view type matches neither branch, setBounds is
            // skipped and the draw uses the bounds left from the previous child.
            when (parent.adapter?.getItemViewType(parent.getChildAdapterPosition(child))) {
                R.layout.business_category_item_layout -> {
                    val dp = 0f
                    val left = (dp * context.resources.displayMetrics.density).toInt()
                    divider.setBounds(left, top, right, bottom)
                }

                R.layout.store_item_layout -> {
                    val dp = 16f
                    val left = (dp * context.resources.displayMetrics.density).toInt()
                    divider.setBounds(left, top, right, bottom)
                }
            }

            divider.draw(canvas)
        }
    }
}
