/*
 * Passes downstream only values that are ResetPasswordAction.NoOpAction and silently drops all
 * others; SubmitActionFilter wraps collectors with it.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ResetPasswordAction.NoOpAction) {
            collector.emit(value)
        }
    }
}
