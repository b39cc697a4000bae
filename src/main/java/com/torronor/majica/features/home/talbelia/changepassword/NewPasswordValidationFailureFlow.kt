/*
 * Turns each upstream event into a NewPasswordValidationFailure result that carries the
 * validation-errors accessor, with one output per input.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.checks.ChangePasswordEvent
import app.util.checks.ChangePasswordResult

class NewPasswordValidationFailureFlow(
    private val upstream: Flow<*>,
    private val validationErrorsAccessor: () -> Set<ChangePasswordValidationError>,
) : Flow<ChangePasswordResult.ValidationFailure.NewPasswordValidationFailure> {
    override suspend fun collect(
        collector: FlowCollector<ChangePasswordResult.ValidationFailure.NewPasswordValidationFailure>,
    ) {
        // Upstream is untyped, so any value other than NewPasswordFocusChanged makes the cast
        // throw ClassCastException and ends collection.
        upstream.collect { event ->
            event as ChangePasswordEvent.NewPasswordFocusChanged
            // The accessor function is passed rather than the set it returns, so the errors are
            // read whenever it is invoked.
            collector.emit(
                ChangePasswordResult.ValidationFailure.NewPasswordValidationFailure(validationErrorsAccessor),
            )
        }
    }
}
