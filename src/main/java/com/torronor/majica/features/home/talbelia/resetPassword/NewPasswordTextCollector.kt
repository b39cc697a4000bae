/*
 * Turns each action into its new-password text for the wrapped collector
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.ResetPasswordAction

internal class NewPasswordTextCollector(private val collector: FlowCollector<String>) : FlowCollector<ResetPasswordAction> {
    override suspend fun emit(value: ResetPasswordAction) {
        // Upstream must carry only NewPasswordChange actions; any other action makes this cast
        // throw ClassCastException
        collector.emit((value as ResetPasswordAction.NewPasswordChange).newPassword)
    }
}
