package app.scroll;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls back each time scrolling comes to rest with the list unable to scroll further down.
 */
public final class EndOfListScrollListener extends RecyclerView.OnScrollListener {
    public final kk.a_2<bk.f_2> onEndReached;

    public EndOfListScrollListener(kk.a_2<bk.f_2> onEndReached) {
        super();
        this.onEndReached = onEndReached;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d6.c.h(recyclerView, "recyclerView");
        // Scrolling stopped at the bottom of the list
        if (!recyclerView.canScrollVertically(1)) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE. The callback fires only after a fling or
            // drag has fully stopped.
            if (newState == 0) {
                Log.d("-----", "end");
                if (onEndReached != null) {
                    this.onEndReached.invoke();
                }
            }
        }
    }
}
