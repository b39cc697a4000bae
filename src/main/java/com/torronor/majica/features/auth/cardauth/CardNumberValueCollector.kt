/*
 * Maps each card-number change event to its string value; the unchecked cast throws unless
 * upstream was filtered first, e.g. by CardNumberChangedFlow.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberValueCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as AuthEvent.CardNumberChanged
        collector.emit(event.value)
    }
}
