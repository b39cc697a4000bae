/*
 * Maps a stream of card focus-change actions to a stream of card validation failures, one per
 * action. Work starts only when collected, and each collection builds its own collector that
 * shares just the errors function.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import app.cardlogin.CardLoginResult as Res
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardFocusValidationFlow(
    private val upstream: Flow<Act.CardFocusChanged>,
    private val validationErrors: () -> Any?,
) : Flow<Res.CardLoginValidation.CardValidationFailure> {
    override suspend fun collect(
        collector: FlowCollector<Res.CardLoginValidation.CardValidationFailure>,
    ) = upstream.collect(CardFocusValidationCollector(collector, validationErrors))
}
