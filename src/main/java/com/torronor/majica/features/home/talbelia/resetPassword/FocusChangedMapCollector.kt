/*
 * Turns each upstream value, whose content is ignored, into a ConfirmPasswordErrors event that
 * carries the provider function itself rather than a value read from it.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordState
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapCollector<T>(private val collector: FlowCollector<ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors>, private val validationErrorsProvider: () -> Any?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream focus change is mapped to a validation-errors event.
        collector.emit(ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors(validationErrorsProvider))
    }
}
