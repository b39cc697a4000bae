/*
 * Handles single taps for a FocusTrackingActivity when the activity has recorded an EditText as
 * focused. If focus has already left every EditText, it clears whatever holds focus and hides the
 * keyboard; otherwise it does the same only when the tap lands outside the focused view's bounds.
 * It reads focusedView and the shared screenLocation buffer from the activity and resets
 * focusedView to null after handling the tap.
 */
package focus;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.core.extensions.ViewKt;

public final class FocusClearingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FocusTrackingActivity activity;

    public FocusClearingGestureListener(FocusTrackingActivity focusTrackingActivity) {
        this.activity = focusTrackingActivity;
    }

    // Clears focus and hides the keyboard when a tap lands outside the focused EditText.
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        FocusTrackingActivity focusTrackingActivity = this.activity;
        // Acts only when the activity recorded an EditText as focused for this event; any other
        // tap passes through unchanged.
        if (!(focusTrackingActivity.focusedView instanceof EditText)) {
            return super.onSingleTapUp(motionEvent);
        }
        // Focus is no longer on an EditText: clear whatever holds it and hide the keyboard through
        // the recorded view.
        if (!(focusTrackingActivity.getCurrentFocus() instanceof EditText)) {
            View currentFocus = this.activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            View view = this.activity.focusedView;
            if (view != null) {
                ViewKt.hideKeyboard(view);
            }
        } else {
            View current = this.activity.getCurrentFocus();
            if (current != null) {
                FocusTrackingActivity host = this.activity;
                current.getLocationOnScreen(host.screenLocation);
                // Maps the raw screen point into the parent's coordinates by adding left and
                // subtracting the view's screen x. Example: with left 20, screen x 120 and raw x
                // 150, the result is 150 + 20 - 120 = 50, which lies inside a view that starts at
                // 20.
                float rawX = (motionEvent.getRawX() + ((float) current.getLeft())) - ((float) host.screenLocation[0]);
                float rawY = (motionEvent.getRawY() + ((float) current.getTop())) - ((float) host.screenLocation[1]);
                // A tap outside the view's bounds clears focus and hides the keyboard; a tap
                // inside leaves both as they are.
                if (rawX < ((float) current.getLeft()) || rawX >= ((float) current.getRight()) || rawY < ((float) current.getTop()) || rawY > current.getBottom()) {
                    current.clearFocus();
                    ViewKt.hideKeyboard(current);
                }
            }
        }
        // Reset so that the next touch records focus afresh.
        this.activity.focusedView = null;
        return super.onSingleTapUp(motionEvent);
    }
}
