package com.torronor.majica.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Collects the flow in the owner's lifecycleScope while the owner is at least [minActiveState].
 * With [restartOnLifecycle] the collection is cancelled when the owner drops below that state and
 * started again from scratch when it returns; without it one collection is kept and only paused.
 */
@Suppress("DEPRECATION")
fun <T> Flow<T>.collectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    restartOnLifecycle: Boolean = true,
    action: suspend (T) -> Unit = {},
): Job = owner.lifecycleScope.launch {
    if (restartOnLifecycle) {
        owner.repeatOnLifecycle(minActiveState) { collect { action(it) } }
    } else {
        owner.lifecycle.whenStateAtLeast(minActiveState) { collect { action(it) } }
    }
}

/**
 * Runs [action] for each value before passing it on. An exception from the action is logged and
 * the value is passed on anyway, so one failing value does not end the flow; cancellation is not
 * caught.
 */
fun <T> Flow<T>.onEachSafely(action: suspend (T) -> Unit): Flow<T> = onEach { value ->
    try {
        action(value)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.e(t, "onEachSafely: action failed for $value")
    }
}

/**
 * Lets one value through per time window. A value arriving outside a window opens a window of
 * [durationSelector] of that value and, with [leading], is emitted at once. Values arriving inside
 * the window are dropped, except that with [trailing] the last of them is emitted when the window
 * ends (and opens the next window).
 */
fun <T> Flow<T>.throttleTime(
    leading: Boolean = true,
    trailing: Boolean = false,
    durationSelector: (T) -> Duration,
): Flow<T> = channelFlow {
    var window: Job? = null
    var pending: Any? = NO_VALUE
    fun open(value: T) {
        window = launch {
            delay(durationSelector(value))
            while (trailing && pending !== NO_VALUE) {
                @Suppress("UNCHECKED_CAST")
                val next = pending as T
                pending = NO_VALUE
                send(next)
                delay(durationSelector(next))
            }
            window = null
        }
    }
    collect { value ->
        if (window?.isActive == true) {
            if (trailing) pending = value
        } else {
            if (leading) {
                send(value)
            } else {
                pending = value
            }
            open(value)
        }
    }
}

private val NO_VALUE = Any()

/** A flow that calls [block] for each collector and emits the flow it returns. */
fun <T> deferFlow(block: suspend () -> Flow<T>): Flow<T> = flow { emitAll(block()) }

/** Maps each value to a flow, cancelling the previous one (flatMapLatest). */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.switchMap(transform: suspend (T) -> Flow<R>): Flow<R> = flatMapLatest(transform)
