/*
 * Filters an event stream so only AuthEvent.PinChanged items pass downstream unchanged; null,
 * non-AuthEvent values and other events are dropped.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PinChangedCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as? AuthEvent
        if (event is AuthEvent.PinChanged) {
            collector.emit(event)
        }
    }
}
