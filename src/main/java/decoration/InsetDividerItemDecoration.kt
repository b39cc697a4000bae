/*
 * Adds a divider below each adapter item except the last. getItemOffsets reserves the divider's
 * intrinsic height under those rows, and onDraw paints the drawable into that reserved gap. Both
 * methods use the same test on the row position, so space is reserved and painted for exactly the
 * same rows.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row but the last, starting [insetStart] pixels from the list's left
 * edge.
 */
class InsetDividerItemDecoration(
    private val divider: Drawable,
    private val insetStart: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers a view that has no adapter position, such as one being removed. For
        // example, with 5 items, positions 0 to 3 get the gap and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the start is inset; the divider ends at the right padding.
        val left = parent.paddingLeft + insetStart
        val right = parent.width - parent.paddingRight
        // Only attached children are visited, so the dividers of rows scrolled out of view are
        // never drawn.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin, at the top of the gap that
            // getItemOffsets reserved.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
