/*
 * Keeps content above an on-screen keyboard by adding bottom padding when the visible window is
 * much shorter than the root view.
 */
package app.verifyotp;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final View contentView;

    public KeyboardPaddingListener(View view, View view2) {
        this.rootView = view;
        this.contentView = view2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int height = this.rootView.getRootView().getHeight();
        int i10 = height - rect.bottom;
        // A gap above 15% of the height counts as a keyboard: height 2000 with visible bottom 1200
        // gives 800 > 300 and padding 850; smaller gaps clear the padding.
        if (i10 > height * 0.15d) {
            this.contentView.setPadding(0, 0, 0, i10 + 50);
        } else {
            this.contentView.setPadding(0, 0, 0, 0);
        }
    }
}
