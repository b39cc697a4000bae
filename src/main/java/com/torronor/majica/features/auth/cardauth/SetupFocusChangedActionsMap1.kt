package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import app.auth.cardauth.CardAuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect starts a fresh upstream collection, wrapped by its own Map1 collector
 * that receives the transform.
 */
class SetupFocusChangedActionsMap1(
    private val upstream: Flow<AuthEvent.PasswordFocusChanged>,
    private val transform: () -> String?,
) : Flow<CardAuthResult.CardAuthValidation.CardAuthPasswordValidation> {

    override suspend fun collect(collector: FlowCollector<CardAuthResult.CardAuthValidation.CardAuthPasswordValidation>) {
        upstream.collect(SetupFocusChangedActionsMap1Collector(collector, transform))
    }
}
