package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect starts a fresh upstream collection, wrapped by its own CardFocusValidationCollector
 * that receives the transform.
 */
class CardFocusValidationFlow(
    private val upstream: Flow<AuthEvent.CardFocusChanged>,
    private val transform: () -> Set<CardAuthUIState.CardAuthValidationError>,
) : Flow<CardAuthResult.CardAuthValidation.CardAuthCardValidation> {

    override suspend fun collect(collector: FlowCollector<CardAuthResult.CardAuthValidation.CardAuthCardValidation>) {
        upstream.collect(CardFocusValidationCollector(collector, transform))
    }
}
