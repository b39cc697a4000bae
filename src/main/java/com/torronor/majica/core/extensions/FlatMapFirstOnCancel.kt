package com.torronor.majica.core.extensions

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * flatMapFirst that reports what it drops: a value arriving while the flow of an earlier one is
 * still running goes to [onCancel] instead of being ignored silently.
 */
fun <T, R> Flow<T>.flatMapFirst(
    onCancel: suspend (T) -> Unit,
    transform: suspend (T) -> Flow<R>,
): Flow<R> = channelFlow {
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
        } else {
            onCancel(value)
        }
    }
}
