/*
 * Validation stage of the flow chain: collecting it wraps the downstream collector in
 * EmailValidationCollector, so each upstream string yields one result.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationFlow(private val upstream: Flow<String>) : Flow<EmailValidationResult> {
    override suspend fun collect(collector: FlowCollector<EmailValidationResult>) {
        upstream.collect(EmailValidationCollector(collector))
    }
}
