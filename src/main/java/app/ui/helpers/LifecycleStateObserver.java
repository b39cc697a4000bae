package app.ui.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards every lifecycle event to the handler, with no filtering.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final ym.j_2 handler;
    public LifecycleStateObserver(final ym.j_2 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        this.handler.s(event);
    }
}
