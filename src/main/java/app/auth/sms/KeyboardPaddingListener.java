/*
 * Sets the bottom padding of one view to the height the on-screen keyboard covers. It is
 * recalculated on each global layout pass of the view tree it is registered with.
 */
package app.auth.sms;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final View paddedView;

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = this.rootView.getRootView().getHeight();
        // Example: a root height of 2000 and a visible bottom of 1200 give a difference of 800,
        // which is above the 300 threshold, so the padding becomes 850. A difference of 100 resets
        // the padding to 0.
        int heightDiff = rootHeight - r.bottom;
        // the keyboard counts as open when it covers more than 15% of the root view
        if ((double)heightDiff > (double)rootHeight * 0.15D) {
            this.paddedView.setPadding(0, 0, 0, heightDiff + 50);
        } else {
            this.paddedView.setPadding(0, 0, 0, 0);
        }
    }

    public KeyboardPaddingListener(View rootView, View paddedView) {
        this.rootView = rootView;
        this.paddedView = paddedView;
    }
}
