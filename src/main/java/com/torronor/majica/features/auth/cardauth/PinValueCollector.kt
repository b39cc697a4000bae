/*
 * Maps each PIN change event to its string value; the unchecked cast throws unless upstream was
 * filtered first, e.g. by PinChangedFlow.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PinValueCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as AuthEvent.PinChanged
        collector.emit(event.value)
    }
}
