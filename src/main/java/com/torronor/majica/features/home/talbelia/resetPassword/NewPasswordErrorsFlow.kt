/*
 * Turns each new-password focus change from source into a NewPasswordErrors state for the
 * downstream collector. The transform given to the flow is handed to every Collector, so all
 * emitted states share one validation function.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import app.resetpassword2.ResetPasswordState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordErrorsFlow(private val source: Flow<ResetPasswordAction>, private val transform: () -> Set<ResetPasswordPasswordValidationError>): Flow<ResetPasswordState.ValidationErrorsState.NewPasswordErrors> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordState.ValidationErrorsState.NewPasswordErrors>) {
        source.collect(Collector(collector, transform))
    }

    class Collector(private val collector: FlowCollector<ResetPasswordState.ValidationErrorsState.NewPasswordErrors>, private val transform: () -> Set<ResetPasswordPasswordValidationError>): FlowCollector<ResetPasswordAction> {
        override suspend fun emit(value: ResetPasswordAction) {
            // Any other action makes this cast throw ClassCastException; force is not read, so
            // forced and unforced changes both yield a state.
            value as ResetPasswordAction.NewPasswordFocusChanged
            // Every new-password focus change maps to the same errors state built from the validation lambda
            val errors = ResetPasswordState.ValidationErrorsState.NewPasswordErrors(transform)
            collector.emit(errors)
        }
    }
}
