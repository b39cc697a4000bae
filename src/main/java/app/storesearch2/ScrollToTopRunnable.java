package app.storesearch2;

import androidx.recyclerview.widget.LinearLayoutManager;

public final /* synthetic */ class ScrollToTopRunnable implements Runnable
{
    public final LinearLayoutManager linearLayoutManager;

    public /* synthetic */ ScrollToTopRunnable(final LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * Scrolls the layout manager given at construction to its first item given at construction. The runnable holds no other state.
     */
    @Override
    public final void run() {
        final LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayoutManager, "$linearLayoutManager");
        linearLayoutManager.scrollToPosition(0);
    }
}
