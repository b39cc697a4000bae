/*
 * Link movement method that checks DOWN and UP touches against the text layout, and swallows any
 * that land at or past the end of the text before the base LinkMovementMethod sees them. Other
 * actions, and touches inside the text, go to the superclass, which finds and clicks links. The
 * mode field picks a switch branch, and both branches run the same steps.
 */
package ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SafeLinkMovementMethod extends LinkMovementMethod {
    public final int mode;

    // Touches that land past the end of the text are consumed instead of being passed on.
    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int mode = this.mode;
        // Returned unchanged when a touch is swallowed, so the event still counts as consumed.
        boolean handled = true;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    Intrinsics.checkNotNullParameter(buffer, "buffer");
                    Intrinsics.checkNotNullParameter(event, "event");
                    int action = event.getAction();
                    // Only press and release are checked; move, cancel and other actions go
                    // straight to the superclass.
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                        // Turns view coordinates into layout coordinates by removing padding and
                        // adding scroll; e.g. getX 120, left padding 16 and scrollX 0 give x =
                        // 104.
                        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        // A tap to the right of the last character on the final line maps to an
                        // offset equal to the text length.
                        int off = layout.getOffsetForHorizontal(line, x);
                        // E.g. with text of length 10, offset 10 returns true without calling
                        // super, so no link at the end is triggered.
                        if (off >= widget.getText().length()) {
                            return handled;
                        }
                    }
                    // Touches inside the text reach LinkMovementMethod, which clicks the span
                    // found at that offset.
                    handled = super.onTouchEvent(widget, buffer, event);
                    return handled;
                }
            // Any mode other than 0 lands here; the steps are the same as in case 0.
            default:
                {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    Intrinsics.checkNotNullParameter(buffer, "buffer");
                    Intrinsics.checkNotNullParameter(event, "event");
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        if (off >= widget.getText().length()) {
                            return handled;
                        }
                    }
                    handled = super.onTouchEvent(widget, buffer, event);
                    return handled;
                }
        }
    }

    public SafeLinkMovementMethod(int mode) {
        this.mode = mode;
    }
}
