/*
 * Turns every email focus change into an email validation-errors result. The event's contents are
 * ignored, and the result carries the accessor to the view model's live errors rather than a
 * copied set.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationErrorsFlow(
    private val upstream: Flow<SignInEmailEvent.EmailFocusChanged>,
    private val accessor: ValidationErrorsAccessor,
) : Flow<SignInEmailResult.ValidationErrors.EmailValidationErrors> {

    override suspend fun collect(
        collector: FlowCollector<SignInEmailResult.ValidationErrors.EmailValidationErrors>
    ) {
        // One result is emitted per upstream event, in the same order.
        upstream.collect { _ ->
            collector.emit(
                SignInEmailResult.ValidationErrors.EmailValidationErrors(
                    accessor,
                )
            )
        }
    }
}
