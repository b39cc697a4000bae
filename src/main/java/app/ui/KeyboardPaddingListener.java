/*
 * On each global layout pass, estimates the keyboard height from the visible window frame and pads
 * the bottom of a target view by that height.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final View paddingTarget;

    public KeyboardPaddingListener(View rootView, View paddingTarget) {
        this.rootView = rootView;
        this.paddingTarget = paddingTarget;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int height = rootView.getRootView().getHeight();
        int keypadHeight = height - r.bottom;
        // Example: root height 2000 and visible bottom 1200 give 800, which is above 300, so the
        // padding is 850; a gap of 100 is below 300 and resets the padding to zero.
        if (keypadHeight > height * 0.15) {
            paddingTarget.setPadding(0, 0, 0, keypadHeight + 50);
        } else {
            paddingTarget.setPadding(0, 0, 0, 0);
        }
    }
}
