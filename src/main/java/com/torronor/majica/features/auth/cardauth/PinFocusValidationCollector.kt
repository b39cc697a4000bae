/*
 * Emits one PIN validation result for every PIN focus change, ignoring the event's contents.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.FlowCollector

class PinFocusValidationCollector(
    private val collector: FlowCollector<CardAuthResult.CardAuthValidation.CardAuthPinValidation>,
    private val validationErrors: () -> Set<CardAuthUIState.CardAuthValidationError>,
) : FlowCollector<AuthEvent.PinFocusChanged> {

    override suspend fun emit(value: AuthEvent.PinFocusChanged) {
        // Passes the function rather than calling it here, so the error set is not read at this
        // point.
        collector.emit(CardAuthResult.CardAuthValidation.CardAuthPinValidation(validationErrors))
    }
}
