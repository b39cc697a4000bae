/*
 * Turns a stream of password strings into validation results. Each collect wraps the downstream
 * collector in a PasswordValidationResultCollector, so every string is validated as it arrives.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordValidationResultFlow(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {

    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        return upstream.collect(PasswordValidationResultCollector(collector))
    }
}
