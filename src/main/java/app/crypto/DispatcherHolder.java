package app.crypto;

import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.AppCoroutineDispatchers;
import app.dispatch2.ScopeHandle;

public final class DispatcherHolder {
    public final AppCoroutineDispatchers dispatchers;
    /**
     * Starts empty (null) and is set atomically by whoever stores a handle.
     */
    public final AtomicReference<ScopeHandle> ref = new AtomicReference<>();

    public DispatcherHolder(AppCoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

}
