/*
 * Runs each collection of the action flow through a fresh NewPasswordTextCollector and emits the
 * new-password texts in upstream order; upstream must hold only new-password changes
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.ResetPasswordAction

// Maps each new-password change to its text
internal class NewPasswordTextFlow(private val upstream: Flow<ResetPasswordAction>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NewPasswordTextCollector(collector))
    }
}
