/*
 * Filters an event stream so only AuthEvent.CardNumberChanged items pass downstream unchanged;
 * null, non-AuthEvent values and other event kinds are silently dropped.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberChangedCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as? AuthEvent
        if (event is AuthEvent.CardNumberChanged) {
            collector.emit(event)
        }
    }
}
