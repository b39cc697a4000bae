/*
 * Exposes three coroutine dispatchers, for I/O, default and main-thread work.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getIo();
    CoroutineDispatcher getDefault();
    CoroutineDispatcher getMain();
}
