/*
 * Turns each confirm-field focus change into a new-password validation failure that carries the
 * validationErrors provider, and ignores the event's own contents.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import maps.bitmap.UpdatePasswordResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each NewPasswordConfirmFocusChanged event of the upstream Flow to a NewPasswordValidationFailure.
 */
internal class NewPasswordValidationFailureFlow(
    private val upstream: Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>,
    val validationErrors: () -> Map<String, String>,
) : Flow<UpdatePasswordResult.ValidationFailure.NewPasswordValidationFailure> {
    override suspend fun collect(collector: FlowCollector<UpdatePasswordResult.ValidationFailure.NewPasswordValidationFailure>) {
        // The event value is unused, and one failure is emitted per upstream event, so repeated
        // focus changes produce repeated failures.
        upstream.collect {
            // The provider function itself is passed, not a map computed at this point.
            collector.emit(
                UpdatePasswordResult.ValidationFailure.NewPasswordValidationFailure(
                    validationErrors
                )
            )
        }
    }
}
