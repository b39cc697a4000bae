/*
 * Runs each collection of the action flow through a fresh ConfirmPasswordTextCollector, so
 * upstream must already hold only confirm-password changes, such as the output of
 * ConfirmPasswordChangeFlow
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.ResetPasswordAction

// Maps each confirm-password change to its text
internal class ConfirmPasswordTextFlow(private val upstream: Flow<ResetPasswordAction>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ConfirmPasswordTextCollector(collector))
    }
}
