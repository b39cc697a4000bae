package com.torronor.majica.features.auth.sms

import app.shared.Result2

/** Sets the confirming flag of the UI state while the sign-in is loading. */
internal class ConfirmSignInEmailStateUpdater(
    private val model: SmsViewModel
) {
    operator fun invoke(authResult: Result2<*>) {
        // Any non-loading result clears the flag; retrying keeps concurrent changes to other
        // fields.
        do  {
            val old = this.model.uiState.value
            val isLoading = authResult === Result2.Loading
        } while (!this.model.uiState.compareAndSet(old, old.copy(isConfirming = isLoading)))
    }
}
