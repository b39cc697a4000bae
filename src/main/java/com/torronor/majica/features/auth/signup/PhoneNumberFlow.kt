/*
 * Turns a flow of sign-up events into a flow of phone-number strings: each collect call subscribes
 * to source and passes every event through Emitter, which forwards the event's value.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PhoneNumberFlow(
    private val source: Flow<SignUpEvent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            Emitter(
                collector
            )
        )
    }

    private class Emitter(
        private val collector: FlowCollector<String>
    ) : FlowCollector<SignUpEvent> {
        override suspend fun emit(value: SignUpEvent) {
            // The source must carry only PhoneNumberChanged events, because any other SignUpEvent
            // subtype makes this cast throw and ends the collection.
            val event = value as SignUpEvent.PhoneNumberChanged
            collector.emit(event.value)
        }
    }
}
