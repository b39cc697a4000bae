/*
 * Draws a horizontal divider drawable under each visible RecyclerView row. Rows are inset 16dp
 * from the left edge, while the last adapter item's divider runs from the left edge. Everything is
 * drawn to the right edge.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import androidx.core.content.ContextCompat

class DividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once in init from R.drawable.stroke; the `!!` throws at construction if the drawable
     * cannot be resolved.
     */
    var divider: Drawable
    val startInsetDp = 16
    val endInsetDp = 0

    init {
        divider = ContextCompat.getDrawable(context, R.drawable.stroke)!!
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Converts dp to pixels, e.g. 16dp at density 2.0 gives a left edge of 32px.
        val left = (startInsetDp * context.resources.displayMetrics.density).toInt()
        val right = parent.width - (endInsetDp * context.resources.displayMetrics.density).toInt()

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            //If item is last one in list, the line starts at the left edge
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            // Compares the adapter position with state.itemCount, so a child with NO_POSITION (-1)
            // keeps the inset.
            if (index != state.itemCount - 1) {
                divider.setBounds(left, top, right, bottom)
            } else {
                divider.setBounds(0, top, right, bottom)
            }
            // onDraw paints before the children, so item views drawn later cover any overlap.
            divider.draw(c)
        }
    }
}
