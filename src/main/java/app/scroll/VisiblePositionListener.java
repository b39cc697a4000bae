package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.functions.Function2;

/**
 * A scroll listener that asks for more items when the list nears its end and reports
 * the first and last completely visible positions of a RecyclerView.
 */
public final class VisiblePositionListener extends RecyclerView.OnScrollListener {
    /**
     * Optional callback that receives the first and last completely visible item positions
     * after each scroll.
     */
    public final Function2<Integer, Integer, kotlin.Unit> onPositionsChanged;

    // paging
    public int previousTotal = 0;
    /**
     * Starts true, so no load is requested until the item count first differs from previousTotal
     * (0). The first non-empty layout clears it.
     */
    public boolean loading = true;
    /**
     * Load more fires once the items not attached as children are no more than the first visible
     * position plus this margin.
     */
    public final int visibleThreshold = 5;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onLoadMore;

    /**
     * Creates a new VisiblePositionListener.
     *
     * @param onLoadMore Callback that will be invoked when the list nears its end.
     */
    public VisiblePositionListener(kotlin.jvm.functions.Function0<kotlin.Unit> onLoadMore) {
        super();
        this.onLoadMore = onLoadMore;
        // This constructor provides no position callback, so only paging runs.
        this.onPositionsChanged = null;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Without a layout manager there are no positions to measure, so the event is ignored.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int firstVisibleItem = 0;
        int totalItemCount = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).W0();
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager).W0();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = new int[((StaggeredGridLayoutManager) layoutManager).r];

            for (int i = 0; i < ((StaggeredGridLayoutManager) layoutManager).r; i++) {
                StaggeredGridLayoutManager.Span span = (((StaggeredGridLayoutManager) layoutManager).s)[i];
                int position;
                if (((StaggeredGridLayoutManager) layoutManager).y) {
                    position = span.i(span.a.size() - 1, -1, false);
                } else {
                    position = span.i(0, span.a.size(), false);
                }
                firstPositions[i] = position;
            }

            // Only the first span's position drives the paging check; the other spans are read but
            // not used.
            firstVisibleItem = firstPositions[0];
        } else {
            // Any other layout manager type throws on every scroll event.
            throw new IllegalArgumentException("Unsupported layout manager: " + layoutManager + " ");
        }

        totalItemCount = layoutManager.G();
        // A changed count means the requested page arrived, so the trigger is re-armed and the new
        // size is kept. If a load adds nothing, the count never changes and no further request is
        // made.
        if (loading && totalItemCount != previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: 40 items, 10 attached children, first visible 25 gives 30 <= 30, so more are
        // requested.
        if (!loading && totalItemCount - recyclerView.getChildCount() <= (firstVisibleItem + visibleThreshold)) {
            // Set before invoking so later scroll events do not request again until the count
            // changes.
            loading = true;
            onLoadMore.invoke();
        }

        // Both stay 0 for other managers; a list with no completely visible child reports -1.
        int firstVisiblePosition = 0;
        int lastVisiblePosition = 0;

        // First completely visible item position
        if (layoutManager instanceof LinearLayoutManager) {
            View firstVisibleView = ((LinearLayoutManager) layoutManager).Z0(0, ((LinearLayoutManager) layoutManager).x(), true, false);
            firstVisiblePosition = firstVisibleView != null
                    ? ((LinearLayoutManager) layoutManager).O(firstVisibleView)
                    : -1;
        } else if (layoutManager instanceof GridLayoutManager) {
            View firstVisibleView = ((GridLayoutManager) layoutManager).Z0(0, ((GridLayoutManager) layoutManager).x(), true, false);
            firstVisiblePosition = firstVisibleView != null
                    ? ((GridLayoutManager) layoutManager).O(firstVisibleView)
                    : -1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = new int[((StaggeredGridLayoutManager) layoutManager).r];

            for (int i = 0; i < ((StaggeredGridLayoutManager) layoutManager).r; i++) {
                StaggeredGridLayoutManager.Span span = (((StaggeredGridLayoutManager) layoutManager).s)[i];
                int position;
                if (((StaggeredGridLayoutManager) layoutManager).y) {
                    position = span.i(span.a.size() - 1, -1, true);
                } else {
                    position = span.i(0, span.a.size(), true);
                }
                firstPositions[i] = position;
            }

            // As in the paging check, only the first span is reported.
            firstVisiblePosition = firstPositions[0];
        }

        // Last completely visible item position
        if (layoutManager instanceof LinearLayoutManager) {
            View lastVisibleView = ((LinearLayoutManager) layoutManager).Z0(((LinearLayoutManager) layoutManager).x() - 1, -1, true, false);
            lastVisiblePosition = lastVisibleView != null
                    ? ((LinearLayoutManager) layoutManager).O(lastVisibleView)
                    : -1;
        } else if (layoutManager instanceof GridLayoutManager) {
            View lastVisibleView = ((GridLayoutManager) layoutManager).Z0(((GridLayoutManager) layoutManager).x() - 1, -1, true, false);
            lastVisiblePosition = lastVisibleView != null
                    ? ((GridLayoutManager) layoutManager).O(lastVisibleView)
                    : -1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).r];

            for (int i = 0; i < ((StaggeredGridLayoutManager) layoutManager).r; i++) {
                StaggeredGridLayoutManager.Span span = (((StaggeredGridLayoutManager) layoutManager).s)[i];
                int position;
                if (((StaggeredGridLayoutManager) layoutManager).y) {
                    position = span.i(0, span.a.size(), true);
                } else {
                    position = span.i(span.a.size() - 1, -1, true);
                }
                lastPositions[i] = position;
            }

            // Only the first span's last completely visible position is reported.
            lastVisiblePosition = lastPositions[0];
        }

        // Positions are reported only when a callback is set.
        if(onPositionsChanged != null) {
            onPositionsChanged.invoke(firstVisiblePosition, lastVisiblePosition);
        }
    }
}
