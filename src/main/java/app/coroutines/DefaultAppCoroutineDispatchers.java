package app.coroutines;

import app.dispatch.DispatcherProvider;
import app.dispatch2.AppDispatchers;
import app.dispatchloader.DispatcherLoader;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the app's three coroutine dispatchers; the IO one comes from DispatcherLoader rather
 * than AppDispatchers.
 */
public final class DefaultAppCoroutineDispatchers implements DispatcherProvider {
    @Override
    public CoroutineDispatcher getIo() {
        return DispatcherLoader.dispatcher;
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return AppDispatchers.DEFAULT;
    }

    @Override
    public CoroutineDispatcher getMain() {
        return AppDispatchers.MAIN;
    }
}
