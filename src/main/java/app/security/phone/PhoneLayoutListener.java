package app.security.phone;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Adjusts paddingView's bottom padding from how much of the root view the visible window frame
 * leaves out.
 */
public final class PhoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    public final View paddingView;

    public PhoneLayoutListener(View rootView, View paddingView) {
        this.rootView = rootView;
        this.paddingView = paddingView;
    }

    // Pads the bottom of the view while the visible frame is cut by more than 15% of the root height.
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int keypadHeight = rootView.getRootView().getHeight() - rect.bottom;
        int padding = 0;
        // Example: root height 2000 gives a threshold of 300. A frame bottom of 1400 leaves 600
        // hidden, so the padding becomes 650.
        if (keypadHeight > rootView.getRootView().getHeight() * 0.15) {
            padding = keypadHeight + 50;
            paddingView.setPadding(0, 0, 0, padding);
        } else {
            paddingView.setPadding(0, 0, 0, 0);
        }

    }
}
