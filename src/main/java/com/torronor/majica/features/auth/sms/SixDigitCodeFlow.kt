/*
 * Passes on only the strings that match PasswordValidator.authCodeRegex and silently drops the
 * rest.
 */
package com.torronor.majica.features.auth.sms

import app.shared.PasswordValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SixDigitCodeFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Regex.matches requires the whole string to match, not just part of it.
        upstream.collect { code ->
            if (PasswordValidator.authCodeRegex.matches(code)) collector.emit(code)
        }
    }
}
