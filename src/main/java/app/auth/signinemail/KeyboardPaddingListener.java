package app.auth.signinemail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Adds bottom padding to paddedView equal to the area hidden below the visible window frame of
 * anchorView.
 */
public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;
    public final View paddedView;

    public KeyboardPaddingListener(View anchorView, View paddedView) {
        this.anchorView = anchorView;
        this.paddedView = paddedView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);

        int screenHeight = anchorView.getRootView()
                .getHeight();

        // For example, a root height of 2000 and a visible bottom of 1400 gives 600. That is above
        // 300 (15%), so the padding becomes 650.
        int keypadHeight = screenHeight - rect.bottom;

        // Check if the keyboard is visible by comparing
        // with a threshold(15%).
        if (keypadHeight > screenHeight * 0.15) {
            // Add the keyboard height plus 50px bottom padding while the keyboard is visible
            int paddingPx = 50;
            // Left, top and right padding are always set to 0, replacing any padding from the
            // layout.
            paddedView.setPadding(0, 0, 0, keypadHeight + paddingPx);
        } else {
            // Resets the padding once the hidden area falls to the threshold or below, so it does
            // not stay after the keyboard closes.
            paddedView.setPadding(0, 0, 0, 0);
        }
    }

}
