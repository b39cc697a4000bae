package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.PasswordValidationResult

// Maps each confirm password to its validation result against the current new password
internal class ConfirmPasswordValidationFlow(private val upstream: Flow<String>, private val viewModel: ResetPasswordViewModel) : Flow<PasswordValidationResult> {
    /**
     * Each result compares against the new password held in the view model's state when the
     * confirm text arrives.
     */
    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        upstream.collect(ConfirmPasswordValidationCollector(collector, viewModel))
    }
}
