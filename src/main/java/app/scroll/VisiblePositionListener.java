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
            // GridLayoutManager is a LinearLayoutManager too.
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            // Only the first span's position drives the paging check; the other spans are read but
            // not used.
            firstVisibleItem = firstPositions[0];
        } else {
            // Any other layout manager type throws on every scroll event.
            throw new IllegalArgumentException("Unsupported layout manager: " + layoutManager + " ");
        }

        totalItemCount = layoutManager.getItemCount();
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

        // First and last completely visible item positions
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // As in the paging check, only the first span is reported.
            firstVisiblePosition = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null)[0];
            lastVisiblePosition = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null)[0];
        }

        // Positions are reported only when a callback is set.
        if(onPositionsChanged != null) {
            onPositionsChanged.invoke(firstVisiblePosition, lastVisiblePosition);
        }
    }
}
