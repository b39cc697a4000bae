/*
 * Wraps a flow of password events and passes on only BACK_PRESSED and FORGOT_PASSWORD. Every other
 * event is dropped. Each call to collect starts a new collection of upstream through a new
 * Collector.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.NoArgPasswordEvent
import password.state.PasswordEvent

class EventFilterFlow(
    private val upstream: Flow<PasswordEvent>,
) : Flow<PasswordEvent> {

    override suspend fun collect(collector: FlowCollector<PasswordEvent>) {
        upstream.collect(
            collector = Collector(
                downstream = collector,
            )
        )
    }

    private class Collector(
        private val downstream: FlowCollector<PasswordEvent>,
    ) : FlowCollector<PasswordEvent> {

        override suspend fun emit(value: PasswordEvent) {
            // Dropped events emit nothing, so a downstream first() keeps waiting until one of the
            // two arrives.
            when (value) {
                NoArgPasswordEvent.BACK_PRESSED,
                NoArgPasswordEvent.FORGOT_PASSWORD ->
                    downstream.emit(value = value)

                else -> Unit
            }
        }
    }
}
