package app.sms.security;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Pads paddedView at the bottom while the visible window frame is short by more than 15% of the
 * root height.
 */
public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View anchorView;
    public final View paddedView;

    public KeyboardPaddingListener(View anchorView, View paddedView) {
        this.anchorView = anchorView;
        this.paddedView = paddedView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = anchorView.getRootView().getHeight();

        // Calculate the difference between screen height and visible area
        int keypadHeight = screenHeight - rect.bottom;

        // If the keyboard height is more than 15% of the screen, apply additional padding
        if (keypadHeight > screenHeight * 0.15) {
            paddedView.setPadding(0, 0, 0, keypadHeight + 50); // Add base padding + keyboard height
        } else {
            // Reset padding when the keyboard is hidden
            paddedView.setPadding(0, 0, 0, 0);
        }
    }
}
