/*
 * Maps each phone focus event to one PhoneValidation result that carries the supplied
 * validationErrors function, and the event's own fields, including force, are ignored.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpResult

class PhoneFocusChangedToPhoneValidation(
    private val upstream: Flow<SignUpEvent.PhoneFocusChanged>,
    private val validationErrors: () -> Set<SignUpUiState.SignUpValidationError>,
) : Flow<SignUpResult.ValidationResult.PhoneValidation> {
    override suspend fun collect(downstream: FlowCollector<SignUpResult.ValidationResult.PhoneValidation>) {
        // The same function instance goes into every result emitted during this collection.
        upstream.collect(PhoneFocusChangedToPhoneValidationCollector(downstream, validationErrors))
    }
}
