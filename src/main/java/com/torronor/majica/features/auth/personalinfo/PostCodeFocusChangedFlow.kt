/*
 * Turns a stream of postcode focus events into a stream of postal code validation events by
 * wrapping the caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostCodeFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.PostCodeFocusChanged>,
    private val validationErrors: () -> Set<PersonalInfoUiState.PersonalInfoValidationError>
) : Flow<FieldValidation.PostalCode> {
    override suspend fun collect(
        collector: FlowCollector<FieldValidation.PostalCode>
    ) {
        // Each collect starts a fresh upstream run with a new wrapper, so separate collectors stay
        // independent, and exceptions or cancellation from upstream reach the caller unchanged.
        upstream.collect(
            PostCodeFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
