/*
 * Turns every pin-number focus-change action, whatever its fields including force, into one
 * PinnoValidationFailure sent downstream; the errors function is passed uncalled, so no errors are
 * read here.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import app.cardlogin.CardLoginResult as Res
import kotlinx.coroutines.flow.FlowCollector

class PinnoValidationCollector(
    private val downstream: FlowCollector<Res.CardLoginValidation.PinnoValidationFailure>,
    private val validationErrors: () -> Any?,
) : FlowCollector<Act.PinnoFocusChanged> {
    override suspend fun emit(value: Act.PinnoFocusChanged) {
        downstream.emit(Res.CardLoginValidation.PinnoValidationFailure(validationErrors))
    }
}
