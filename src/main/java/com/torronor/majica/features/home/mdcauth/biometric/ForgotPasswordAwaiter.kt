/*
 * Waits for the first back or forgot-password event and reports true only if it was forgot
 * password.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.first
import password.state.NoArgPasswordEvent

class ForgotPasswordAwaiter(
    private val viewModel: AccountPasswordViewModel,
) {

    suspend fun await(): Boolean {
        return EventFilterFlow(
            upstream = viewModel.actionFlow
        ).first() == NoArgPasswordEvent.FORGOT_PASSWORD
    }
}
