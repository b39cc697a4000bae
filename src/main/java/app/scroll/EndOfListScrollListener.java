package app.scroll;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls back each time scrolling comes to rest with the list unable to scroll further down.
 */
public final class EndOfListScrollListener extends RecyclerView.OnScrollListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onEndReached;

    public EndOfListScrollListener(kotlin.jvm.functions.Function0<kotlin.Unit> onEndReached) {
        super();
        this.onEndReached = onEndReached;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Scrolling stopped at the bottom of the list
        if (!recyclerView.canScrollVertically(1)) {
            // The callback fires only after a fling or drag has fully stopped.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Log.d("-----", "end");
                if (onEndReached != null) {
                    this.onEndReached.invoke();
                }
            }
        }
    }
}
