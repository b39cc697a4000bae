/*
 * Sets per-item gaps for a RecyclerView through getItemOffsets, choosing a layout by the
 * orientation passed in. HORIZONTAL puts spacing only between neighbours. Any other value assumes
 * a TimelineAdapter whose timeline items sit in two columns and whose banners span the width.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineUiItem
import com.torronor.majica.R

class SpacingDecoration(
    val spacing: Int,
    val orientation: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (orientation) {
            LinearLayout.HORIZONTAL -> {
                val adapter = parent.adapter!!
                val position = parent.getChildAdapterPosition(view)
                // Position 0 gets only a right gap and the last item only a left gap, so two
                // neighbours are 2 × spacing apart. A single item takes the first branch. A
                // NO_POSITION child falls through to the both-sides case.
                if (position == 0) { // first
                    outRect.left = 0
                    outRect.right = spacing
                } else if (position == adapter.itemCount - 1) { // last
                    outRect.left = spacing
                    outRect.right = 0
                } else {
                    outRect.left = spacing
                    outRect.right = spacing
                }
                outRect.top = 0
                outRect.bottom = 0
            }

            else -> {
                // This cast throws a ClassCastException for any adapter other than
                // TimelineAdapter.
                val adapter = parent.adapter!! as TimelineAdapter
                val position = parent.getChildAdapterPosition(view)
                // While a child has no adapter position, outRect is left as given.
                if (position != RecyclerView.NO_POSITION) {
                    val viewType = adapter.getItemViewType(position)
                    // View types other than these two layouts get no offsets here.
                    when (viewType) {
                        R.layout.timeline_item_layout -> {
                            outRect.top = spacing
                            outRect.bottom = 0
                            // Assumes every row with this layout is a TimelineItem in currentList.
                            val item = adapter.currentList[position] as TimelineUiItem.TimelineItem
                            // Item index 1 gives span 0, index 2 gives span 1, and index 3 gives
                            // span 0 again.
                            val spanIndex = (item.index - 1) % 2
                            // With spacing 16, span 0 gets left 16 and right 8, and span 1 gets
                            // left 8 and right 16. The outer edges get the full gap and the two
                            // columns meet 8 + 8 = 16 apart.
                            outRect.right = spacing * (spanIndex + 1) / 2
                            outRect.left = spacing - spacing * spanIndex / 2
                        }

                        R.layout.banner_item_layout -> {
                            outRect.left = spacing
                            outRect.right = spacing
                            outRect.top = spacing
                            // Only the final adapter item gets a bottom gap. Other banners rely on
                            // the next item's top spacing.
                            outRect.bottom = when (position) {
                                adapter.itemCount - 1 -> {
                                    spacing
                                }

                                else -> {
                                    0
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
