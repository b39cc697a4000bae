package com.torronor.majica.features.auth.sms

import app.shared.Result2
import kotlinx.coroutines.flow.update

internal class ConfirmSignInStateUpdater(
    private val viewModel: SmsViewModel,
) {
    // The UI shows the confirming state only while the login is loading.
    suspend operator fun invoke(event: Result2<*>) {
        // Any event other than Loading, whether Content or Error, clears the confirming flag.
        viewModel.uiState.update { it.copy(isConfirming = (event === Result2.Loading)) }
    }
}
