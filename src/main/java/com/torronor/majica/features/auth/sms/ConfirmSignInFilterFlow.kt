/*
 * Narrows a stream of strings to those that match PasswordValidator.authCodeRegex and silently
 * drops the rest.
 */
package com.torronor.majica.features.auth.sms

import app.shared.PasswordValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the codes that pass validation.
class ConfirmSignInFilterFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    /**
     * Regex.matches tests the entire string, so a code that only partly fits the pattern is
     * dropped.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ) = upstream.collect { if (PasswordValidator.authCodeRegex.matches(it)) { collector.emit(it) } }
}
