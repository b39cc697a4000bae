package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.FlowCollector

class CardFocusValidationCollector(
    private val collector: FlowCollector<CardAuthResult.CardAuthValidation.CardAuthCardValidation>,
    private val validationErrors: () -> Set<CardAuthUIState.CardAuthValidationError>,
) : FlowCollector<AuthEvent.CardFocusChanged> {
    /**
     * The event's contents are ignored: every card focus change emits one card validation built
     * from the errors supplier.
     */
    override suspend fun emit(value: AuthEvent.CardFocusChanged) {
        collector.emit(CardAuthResult.CardAuthValidation.CardAuthCardValidation(validationErrors))
    }
}
