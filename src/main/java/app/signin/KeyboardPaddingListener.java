package app.signin;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View paddedView; // The view to which padding is applied
    public final View rootView;   // The view whose visible window frame is measured

    public KeyboardPaddingListener(View rootView, View paddedView) {
        this.rootView = rootView;
        this.paddedView = paddedView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // Calculate the height difference
        int heightDiff = screenHeight - r.bottom;

        // Define a threshold for when the keyboard is considered visible
        if ((double) heightDiff > screenHeight * 0.15) {
            // setPadding also resets left, top and right padding to 0.
            paddedView.setPadding(0, 0, 0, heightDiff + 50);
        } else {
            paddedView.setPadding(0, 0, 0, 0);
        }
    }
}
