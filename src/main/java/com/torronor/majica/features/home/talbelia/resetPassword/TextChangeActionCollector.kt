/*
 * Passes downstream only ResetPasswordAction.NewPasswordChange values and drops the rest;
 * TextChangeActionFilter wraps each downstream collector with it.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import kotlinx.coroutines.flow.FlowCollector

class TextChangeActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ResetPasswordAction.NewPasswordChange) {
            collector.emit(value)
        }
    }
}
