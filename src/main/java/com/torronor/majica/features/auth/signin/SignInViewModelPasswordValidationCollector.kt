package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent
import app.signin.SignInState

class SignInViewModelPasswordValidationCollector(
    private val collector: FlowCollector<SignInState.SignInValidation.PasswordValidation>,
    private val validationErrorsAccessor: () -> Set<SignInUIState.SignInValidationError>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Upstream must carry only PasswordFocusChanged events; any other value throws
        // ClassCastException and ends the collection.
        val event = value as SignInEvent.PasswordFocusChanged
        // The accessor itself is handed on, so the errors are read when the validation runs
        collector.emit(
            SignInState.SignInValidation.PasswordValidation(validationErrorsAccessor)
        )
    }
}
