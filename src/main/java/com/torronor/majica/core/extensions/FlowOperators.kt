package com.torronor.majica.core.extensions

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Maps each value to a flow and emits its values, ignoring the values that arrive while such a flow
 * is still running (a second tap on submit while a request is in flight does nothing).
 */
fun <T, R> Flow<T>.flatMapFirst(transform: suspend (T) -> Flow<R>): Flow<R> = channelFlow {
    val busy = AtomicBoolean(false)
    collect { value ->
        if (busy.compareAndSet(false, true)) {
            launch {
                try {
                    transform(value).collect { send(it) }
                } finally {
                    busy.set(false)
                }
            }
        }
    }
}

/**
 * Drops the values of this flow until [notifier] emits for the first time.
 */
fun <T> Flow<T>.skipUntil(notifier: Flow<*>): Flow<T> = channelFlow {
    val open = AtomicBoolean(false)
    launch { notifier.take(1).collect { open.set(true) } }
    collect { if (open.get()) send(it) }
}
