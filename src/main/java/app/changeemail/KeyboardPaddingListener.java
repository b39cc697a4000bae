/*
 * Pads a view's bottom by the keyboard height when the soft keyboard appears and clears that
 * padding when it goes, recomputed on every global layout pass. It runs only once registered on a
 * view tree observer. The anchor view measures the window; the padded view receives the padding.
 */
package app.changeemail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchor;
    public final View paddedView;

    public KeyboardPaddingListener(View view, View view2) {
        this.anchor = view;
        this.paddedView = view2;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.anchor.getWindowVisibleDisplayFrame(rect);
        int height = this.anchor.getRootView().getHeight();
        // The hidden height is what lies below the visible frame. With a 2000 px root and a frame
        // bottom of 1200, it is 800, which exceeds the 300 threshold, so the bottom padding
        // becomes 850. Left, top and right padding are set to 0 in both branches.
        int i = height - rect.bottom;
        // More than 15% of the root height hidden is taken as an open keyboard.
        boolean keyboardVisible = ((double) i) > ((double) height) * 0.15d;
        if (keyboardVisible) {
            this.paddedView.setPadding(0, 0, 0, i + 50);
        } else {
            this.paddedView.setPadding(0, 0, 0, 0);
        }
    }
}
