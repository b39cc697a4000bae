/*
 * Collector that forwards a code only when the whole string matches
 * PasswordValidator.authCodeRegex, because matches needs a full match; all other codes are
 * dropped.
 */
package com.torronor.majica.features.auth.sms

import app.shared.PasswordValidator
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmSignUpFilterCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String>  {
    override suspend fun emit(value: String) {
        if (PasswordValidator.authCodeRegex.matches(value)) {
            this.downstream.emit(value)
        }
    }
}
