/*
 * Turns submit results into loading flags and outcome states: Empty sets loading, while Content
 * and Error clear it and then send ResetSucceeded or ResetFailed to the action channel.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordState
import com.torronor.majica.domain2.model.register.Appsflyer
import ui.Result2

class SubmitResultCollector(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke(result: Result2<Appsflyer>) {
        // Any other Result2 case falls to the empty else branch and changes nothing.
        when (result) {
            Result2.Empty -> {
                viewModel.isLoading.value = true
            }

            is Result2.Content -> {
                val appsflyer = result.content
                viewModel.isLoading.value = false
                viewModel.actionChannel.send(ResetPasswordState.ResetSucceeded(appsflyer))
            }

            is Result2.Error -> {
                val resource = result.error
                viewModel.isLoading.value = false
                viewModel.actionChannel.send(ResetPasswordState.ResetFailed(resource))
            }

            else -> {
            }
        }
    }
}
