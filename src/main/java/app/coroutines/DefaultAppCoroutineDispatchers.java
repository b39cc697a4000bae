/*
 * Supplies the standard kotlinx coroutines IO, Default and Main dispatchers through the
 * DispatcherProvider interface; Main needs a platform main dispatcher, such as Android's, on the
 * classpath.
 */
package app.coroutines;

import app.dispatch.DispatcherProvider;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultAppCoroutineDispatchers implements DispatcherProvider {
    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
