/*
 * Cold flow turning PIN focus changes into PIN validation results; each collect starts a fresh
 * upstream collection through a new PinFocusValidationCollector holding the same transform.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinFocusValidationFlow(
    private val upstream: Flow<AuthEvent.PinFocusChanged>,
    private val transform: () -> Set<CardAuthUIState.CardAuthValidationError>,
) : Flow<CardAuthResult.CardAuthValidation.CardAuthPinValidation> {

    override suspend fun collect(collector: FlowCollector<CardAuthResult.CardAuthValidation.CardAuthPinValidation>) {
        upstream.collect(PinFocusValidationCollector(collector, transform))
    }
}
