/*
 * Ties the fragment's reload timer to touches on a view, calling pauseReloadTimer or
 * startReloadTimer depending on the motion event's action.
 */
package app.timeline2;

import android.view.MotionEvent;
import android.view.View;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touching the timeline holds the auto reload timer and lifting the finger restarts it.
 * ACTION_CANCEL restarts it too.
 */
public final class TimelineTouchListener implements View.OnTouchListener {
    public final TimeLineFragment fragment;

    public TimelineTouchListener(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TimeLineFragment fragment = this.fragment;
        TimeLineFragment.Companion companion = TimeLineFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // MOVE pauses as well, so a drag keeps the timer held for its whole length, not just at
        // first contact.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.pauseReloadTimer();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.startReloadTimer();
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // clicks. Other actions, such as extra pointers, change nothing.
        return false;
    }
}
