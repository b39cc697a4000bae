/*
 * Shows the biometric prompt for authToken, then suspends until the user presses back or chooses
 * forgot password, returning true only for forgot password.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import password.state.PasswordState

class BiometricAwaiter(
    private val viewModel: AccountPasswordViewModel,
    private val authToken: String,
) {
    suspend fun awaitResult(): Boolean = coroutineScope {
        // Start listening for events before the prompt is requested so none is missed.
        val waitForBackPress = async(
            start = CoroutineStart.UNDISPATCHED,
        ) {
            ForgotPasswordAwaiter(
                viewModel = viewModel
            ).await()
        }
        // Sends the prompt request; send may suspend until actionChannel accepts it.
        viewModel.actionChannel.send(
            element = PasswordState.ShowBiometric(
                authToken
            )
        )
        // coroutineScope returns the listener's verdict, not any biometric outcome.
        waitForBackPress.await()
    }
}
