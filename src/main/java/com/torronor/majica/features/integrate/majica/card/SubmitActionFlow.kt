/*
 * Narrows an untyped upstream to CardNoArgInput values and drops everything else, including null.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionCollector(collector))
    }

    class ActionCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // An is-check rather than a cast, so foreign values are skipped without throwing.
            if (value is CardAuthInput.CardNoArgInput) {
                downstream.emit(value)
            }
        }
    }
}
