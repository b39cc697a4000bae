/*
 * Upstream password focus changes pass through a PasswordValidationErrorsCollector, which emits
 * one validation-errors result per event to the caller's collector.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordValidationErrorsFlow(
    private val upstream: Flow<SignInEmailEvent.PasswordFocusChanged>,
    private val accessor: ValidationErrorsAccessor,
) : Flow<SignInEmailResult.ValidationErrors.PasswordValidationErrors> {

    override suspend fun collect(
        collector: FlowCollector<SignInEmailResult.ValidationErrors.PasswordValidationErrors>
    ) {
        // Each collect builds a new collector, so collectors share only the accessor.
        upstream
            .collect(PasswordValidationErrorsCollector(collector, accessor))
    }
}
