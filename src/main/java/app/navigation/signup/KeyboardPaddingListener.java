/*
 * On every global layout, estimates the on-screen keyboard height from the visible window frame.
 * It then pads the content view's bottom by that height plus 50 pixels, or resets all padding to
 * zero when no keyboard is detected.
 */
package app.navigation.signup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final View contentView;

    public KeyboardPaddingListener(View rootView, View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - rect.bottom;
        // 0.15 ratio is perhaps enough to determine keypad height.
        boolean isKeyboardOpen = keypadHeight > screenHeight * 0.15;
        if (isKeyboardOpen) {
            // For example, a 2000 px root whose visible frame ends at 1200 gives a height of 800.
            // That is above 300, so the bottom padding becomes 850.
            contentView.setPadding(0, 0, 0, keypadHeight + 50);
        } else {
            contentView.setPadding(0, 0, 0, 0);
        }
    }
}
