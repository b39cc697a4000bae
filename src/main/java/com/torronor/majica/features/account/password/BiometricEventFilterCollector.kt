/*
 * Wraps a downstream collector and forwards only two specific SimpleEvent objects, dropping every
 * other PasswordEvent.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.FlowCollector
import app.ui.password.PasswordEvent
import app.ui.password.SimpleEvent

// Passes on only the biometric result events.
class BiometricEventFilterCollector(
        private val collector: FlowCollector<PasswordEvent>
) : FlowCollector<PasswordEvent> {
    override suspend fun emit(event: PasswordEvent) {
        // The test is by identity (===), so an equal but distinct object is dropped.
        if (event === SimpleEvent.INSTANCE || event === SimpleEvent.SECOND_INSTANCE) {
            collector.emit(event)
        }
    }
}
