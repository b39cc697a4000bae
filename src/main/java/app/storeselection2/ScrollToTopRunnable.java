/*
 * When run, jumps the held LinearLayoutManager to position 0 through scrollToPosition, which moves
 * without animation.
 */
package app.storeselection2;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToTopRunnable implements Runnable {

    public final LinearLayoutManager layoutManager;

    public ScrollToTopRunnable(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void run() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;

        linearLayoutManager.scrollToPosition(0);
    }
}
