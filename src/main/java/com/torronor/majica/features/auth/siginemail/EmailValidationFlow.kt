/*
 * Maps a stream of email strings to validation results, one result per string, by routing each
 * value through the validating collector.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.EmailValidationResult

class EmailValidationFlow(
    private val upstream: Flow<String>
) : Flow<EmailValidationResult> {

    override suspend fun collect(collector: FlowCollector<EmailValidationResult>) {
        upstream.collect(
            EmailValidationCollector(collector = collector)
        )
    }
}
