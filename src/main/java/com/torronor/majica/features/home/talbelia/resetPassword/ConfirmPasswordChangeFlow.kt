/*
 * Wraps an action flow so each collection runs it through a fresh ConfirmPasswordChangeCollector,
 * emitting the confirm-password changes downstream in upstream order
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.ResetPasswordAction

// Passes on only the confirm-password changes among the upstream actions
internal class ConfirmPasswordChangeFlow(private val upstream: Flow<ResetPasswordAction>) : Flow<ResetPasswordAction.ConfirmPasswordChange> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordAction.ConfirmPasswordChange>) {
        // Cold flow: upstream is collected anew on every collect call
        upstream.collect(ConfirmPasswordChangeCollector(collector))
    }
}
