/*
 * Forwards every lifecycle event of the observed owner into a coroutine producer channel, so
 * lifecycle changes can be consumed as a flow.
 */
package app.ui.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final kotlinx.coroutines.channels.ProducerScope handler;
    public LifecycleStateObserver(final kotlinx.coroutines.channels.ProducerScope handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // offer does not block the caller, so an event the channel cannot take at once is not
        // delivered.
        this.handler.offer(event);
    }
}
