/*
 * Runs each collection of a string flow through a fresh NewPasswordValidationCollector, emitting
 * one validation result per new-password text in upstream order
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.PasswordValidationResult

// Maps each new password to its validation result
internal class NewPasswordValidationFlow(private val upstream: Flow<String>, private val viewModel: ResetPasswordViewModel) : Flow<PasswordValidationResult> {
    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        // Cold flow: nothing runs until collected
        upstream.collect(NewPasswordValidationCollector(collector, viewModel))
    }
}
