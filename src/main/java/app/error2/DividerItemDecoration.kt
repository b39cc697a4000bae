/*
 * Draws a horizontal divider drawable on a RecyclerView's canvas beneath every visible row, and
 * adds full-width dividers at the top of the first adapter item and below the last one whenever
 * those items are on screen. onDraw works out each divider's rectangle from the child's edge and
 * layout margin. drawDivider sets new bounds on the single shared Drawable and draws it, so that
 * one instance is reused for every divider.
 */
package app.error2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable,
    private val leftInset: Int
) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // With no children, getChildAt(0) below would have no view to return, so the first- and
        // last-item checks are skipped.
        if (parent.childCount != 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val param = child.layoutParams as RecyclerView.LayoutParams
                // Example: child bottom 200 with bottom margin 8 and a 2px drawable gives a
                // divider from 208 to 210, indented by leftInset.
                val top = child.bottom + param.bottomMargin
                val bottom = top + divider.intrinsicHeight

                drawDivider(left + leftInset, top, right, bottom, c)
            }

            // Runs only when the first visible view is adapter position 0. Its divider sits at the
            // top edge and is not inset.
            if (parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
                val child = parent.getChildAt(0)
                val param = child.layoutParams as RecyclerView.LayoutParams
                val top = child.top + param.topMargin
                val bottom = top + divider.intrinsicHeight
                drawDivider(left, top, right, bottom, c)
            }

            // The last item already got an inset divider in the loop, so this one is drawn at the
            // same spot over it, at full width.
            if (parent.getChildAdapterPosition(parent.getChildAt(childCount - 1)) == state.itemCount - 1) {
                val child = parent.getChildAt(childCount - 1)
                val param = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + param.bottomMargin
                val bottom = top + divider.intrinsicHeight
                drawDivider(left, top, right, bottom, c)
            }
        }
    }

    private fun drawDivider(left: Int, top: Int, right: Int, bottom: Int, c: Canvas) {
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }
}
