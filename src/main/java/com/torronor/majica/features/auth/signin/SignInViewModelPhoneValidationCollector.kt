package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent
import app.signin.SignInState

class SignInViewModelPhoneValidationCollector(
    private val collector: FlowCollector<SignInState.SignInValidation.PhoneValidation>,
    private val validationErrorsAccessor: () -> Set<SignInUIState.SignInValidationError>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Upstream must carry only PhoneFocusChanged events; any other value throws
        // ClassCastException and ends the collection.
        val event = value as SignInEvent.PhoneFocusChanged
        // The accessor itself is handed on, so the errors are read when the validation runs
        collector.emit(
            SignInState.SignInValidation.PhoneValidation(validationErrorsAccessor)
        )
    }
}
