/*
 * Turns every card focus-change action, whatever its fields, into one CardValidationFailure sent
 * downstream; the errors function is passed uncalled, so no errors are read here.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import app.cardlogin.CardLoginResult as Res
import kotlinx.coroutines.flow.FlowCollector

class CardFocusValidationCollector(
    private val downstream: FlowCollector<Res.CardLoginValidation.CardValidationFailure>,
    private val validationErrors: () -> Any?,
) : FlowCollector<Act.CardFocusChanged> {
    override suspend fun emit(value: Act.CardFocusChanged) {
        downstream.emit(Res.CardLoginValidation.CardValidationFailure(validationErrors))
    }
}
