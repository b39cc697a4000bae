/*
 * Maps a stream of password strings to validation results, one per string, by wrapping each
 * downstream collector in the validating collector.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.PasswordValidationResult

class PasswordValidationFlow(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {

    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        upstream.collect(
            PasswordValidationCollector(collector = collector)
        )
    }
}
