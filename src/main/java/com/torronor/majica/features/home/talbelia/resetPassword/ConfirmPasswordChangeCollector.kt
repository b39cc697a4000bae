/*
 * Forwards to the wrapped collector only the confirm-password change actions it receives, silently
 * dropping every other kind of action
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.ResetPasswordAction

internal class ConfirmPasswordChangeCollector(private val collector: FlowCollector<ResetPasswordAction.ConfirmPasswordChange>) : FlowCollector<ResetPasswordAction> {
    override suspend fun emit(value: ResetPasswordAction) {
        if (value is ResetPasswordAction.ConfirmPasswordChange) {
            // The type check smart-casts the value so it fits the subtype-typed collector
            collector.emit(value)
        }
    }
}
