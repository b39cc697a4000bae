/*
 * On every global layout pass, estimates the on-screen keyboard height from the visible window
 * frame and pads the bottom of the target view so its content stays above the keyboard.
 */
package app.resetpassword;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import org.jetbrains.annotations.NotNull;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @NotNull
    public final View rootView;
    public final View targetView;

    public LayoutListener(@NotNull View rootView, View targetView) {
        this.rootView = rootView;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // Example: a root height of 2000 with a visible bottom of 1200 gives 800, which exceeds
        // 300, so the bottom padding becomes 850. A gap of 100 counts as no keyboard. Both
        // branches also set the left, top and right padding to 0.
        if (keypadHeight > screenHeight * 0.15) {
            this.targetView.setPadding(0, 0, 0, keypadHeight + 50);
        } else {
            this.targetView.setPadding(0, 0, 0, 0);
        }
    }
}
