package app.store.ui;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable that scrolls a list to a fixed position, for posting after the list updates.
 */
public final class ScrollToPosition implements Runnable {

    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPosition(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        // Runs before the layout manager check, so it happens even when no scroll follows: a
        // vertical non-touch nested scroll, so a collapsing app bar follows the programmatic scroll.
        recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // Layout managers other than LinearLayoutManager, or none at all, skip the scroll.
        if (linearLayoutManager == null) {
            return;
        }

        linearLayoutManager.scrollToPosition(position);
    }
}
