/*
 * Exposes a HandlerRegistry filter as a Flow: collecting registers an EventFilter built from the
 * predicate, and closing the flow removes it.
 */
package com.torronor.majica.deeplink_handler

import app.message2.EventFilter
import app.message2.HandlerRegistry
import app.message2.Message
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The handler stays registered until the collecting coroutine is cancelled
fun HandlerRegistry.addHandlerAsFlow(predicate: (Message) -> Boolean): Flow<Unit> {
    return callbackFlow<Unit> {
        val handler = EventFilter(predicate)
        addHandler(handler)
        awaitClose { removeHandler(handler) }
    }
}
