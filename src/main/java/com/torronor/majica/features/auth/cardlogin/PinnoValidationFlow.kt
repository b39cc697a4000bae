/*
 * Maps a stream of pin-number focus-change actions to a stream of pin validation failures, one per
 * action; each collection builds its own collector that shares just the errors function.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import app.cardlogin.CardLoginResult as Res
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinnoValidationFlow(
    private val upstream: Flow<Act.PinnoFocusChanged>,
    private val validationErrors: () -> Any?,
) : Flow<Res.CardLoginValidation.PinnoValidationFailure> {
    override suspend fun collect(
        collector: FlowCollector<Res.CardLoginValidation.PinnoValidationFailure>,
    ) = upstream.collect(PinnoValidationCollector(collector, validationErrors))
}
