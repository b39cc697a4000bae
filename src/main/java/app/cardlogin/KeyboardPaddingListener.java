/*
 * On each global layout pass, pads the bottom of one view by the on-screen keyboard height,
 * measured from another view's visible window frame.
 */
package app.cardlogin;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;
    public final View paddedView;

    public KeyboardPaddingListener(View anchorView, View paddedView) {
        this.anchorView = anchorView;
        this.paddedView = paddedView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        anchorView.getWindowVisibleDisplayFrame(r);
        int rootHeight = anchorView.getRootView().getHeight();
        // E.g. root 2000 px and visible bottom 1200 give 800, above 300 (15%), so padding becomes
        // 850; smaller gaps reset padding to 0.
        int keypadHeight = rootHeight - r.bottom;
        if (keypadHeight > rootHeight * 0.15) { // если клавиатура открыта
            paddedView.setPadding(0, 0, 0, keypadHeight + 50);
        } else {
            paddedView.setPadding(0, 0, 0, 0);
        }
    }
}
