/*
 * Turns each new-password focus change into a password validation failure that carries the
 * validationErrors provider, and ignores the event's contents.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import maps.bitmap.UpdatePasswordResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each NewPasswordFocusChanged event of the upstream Flow to a PasswordValidationFailure.
 */
internal class PasswordValidationFailureFlow(
    private val upstream: Flow<UpdatePasswordEvent.NewPasswordFocusChanged>,
    val validationErrors: () -> Map<String, String>,
) : Flow<UpdatePasswordResult.ValidationFailure.PasswordValidationFailure> {
    override suspend fun collect(collector: FlowCollector<UpdatePasswordResult.ValidationFailure.PasswordValidationFailure>) {
        // One failure is emitted per upstream event, so repeated focus changes produce repeated
        // failures.
        upstream.collect {
            // The provider function itself is passed, not a map computed at this point.
            collector.emit(
                UpdatePasswordResult.ValidationFailure.PasswordValidationFailure(
                    validationErrors
                )
            )
        }
    }
}
