/*
 * Pairs a DispatcherProvider with an AtomicReference that starts empty and can hold one
 * CoroutineScope, so callers can set or swap the scope atomically.
 */
package app.crypto;

import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;

public final class DispatcherHolder {
    public final DispatcherProvider dispatchers;
    public final AtomicReference<CoroutineScope> ref = new AtomicReference<>();

    public DispatcherHolder(DispatcherProvider dispatchers) {
        this.dispatchers = dispatchers;
    }

}
