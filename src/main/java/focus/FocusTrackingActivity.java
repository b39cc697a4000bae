/*
 * Base activity that, while tracking is on, records the focused view on every touch and passes the
 * event to a gesture detector whose listener clears EditText focus on outside taps.
 * setTouchTracking switches tracking on and off. The detector is created in onCreate, so tracking
 * must not be switched on before onCreate.
 */
package focus;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.core.base.QueuePopupActivity;

public abstract class FocusTrackingActivity extends QueuePopupActivity {
    public GestureDetector gestureDetector;
    public View focusedView;
    public boolean touchTrackingEnabled;
    /**
     * Reusable two-int buffer that the listener fills with the focused view's screen position.
     */
    public final int[] screenLocation = new int[2];

    public final void setTouchTracking(boolean enabled) {
        this.touchTrackingEnabled = enabled;
        if (!enabled) {
            this.focusedView = null;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (this.touchTrackingEnabled) {
            // Recorded before the detector sees the event, so onSingleTapUp reads the focus as of
            // this event.
            this.focusedView = getCurrentFocus();
            GestureDetector detector = this.gestureDetector;
            if (detector != null) {
                detector.onTouchEvent(motionEvent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                throw null;
            }
        } else {
            this.focusedView = null;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.gestureDetector = new GestureDetector(this, new FocusClearingGestureListener(this));
    }
}
