/*
 * Builds one coroutine context from the provider's Default dispatcher plus a SupervisorJob and
 * exposes it as a DispatcherSource.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.DispatcherProvider;
import app.dispatch.DispatcherSource;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

public final class DefaultAppCoroutineScope implements DispatcherSource {
    public final CoroutineContext coroutineContext;

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public DefaultAppCoroutineScope(DispatcherProvider appCoroutineDispatchers) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        // With a supervisor job, a failing child coroutine does not cancel its siblings or this
        // context; the provider must be non-null.
        coroutineContext = appCoroutineDispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public String toString() {
        return "DefaultAppCoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
