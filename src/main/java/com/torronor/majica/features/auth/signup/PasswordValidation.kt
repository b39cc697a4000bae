/*
 * Validates a stream of password strings: collect runs the upstream through a validating
 * collector, producing one validation result per input string, in order.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.PasswordValidationResult

class PasswordValidation(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {

    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        upstream.collect(
            PasswordValidationCollector(collector)
        )
    }
}
