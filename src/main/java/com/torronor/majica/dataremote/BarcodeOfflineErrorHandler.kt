package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Has the same two members as CommonOfflineErrorHandler, so only the type keeps the two apart.
 */
interface BarcodeOfflineErrorHandler {
    val errorEventFlow: SharedFlow<AppError.ApiException>

    fun tryHandle(error: AppError.ApiException): Boolean
}

private const val TAG = "DefaultOfflineErrorHandler"

/** Uses a delegate pattern to intercept a SharedFlow and perform some
 * action upon receiving each item.
 *
 * @receiver Which SharedFlow we are listening to
 * @param action The action we are going to perform upon receiving an item
 *
 * @return A SharedFlow that simply forwards the same items upon receiving them from the origin
 * SharedFlow
 */
fun <T : Any> SharedFlow<T>.onEachSharedFlow(
    action: suspend (T) -> Unit
): SharedFlow<T> =
    /**
     * Creates a proxy [SharedFlow] that triggers [action] on each emission.
     */
    object : SharedFlow<T> by this@onEachSharedFlow {
        // action runs once per collector for each item, before the item is passed on. If action
        // throws, the item is not emitted and collection ends with that exception. This never
        // returns normally, because a SharedFlow never completes.
        override suspend fun collect(collector: FlowCollector<T>): Nothing {
            this@onEachSharedFlow.collect { value ->
                action(value) // Process the side-effect
                collector.emit(value) // Pass the original value down
            }
        }
    }
