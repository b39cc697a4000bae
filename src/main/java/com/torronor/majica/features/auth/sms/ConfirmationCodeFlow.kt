/*
 * Maps SMS actions to the confirmation codes they carry, keeping upstream order.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmationCodeFlow(
    private val upstream: Flow<SmsAction>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Any action other than SmsAction.Confirm fails the cast and throws out of collect.
        upstream.collect { action ->
            action as SmsAction.Confirm
            collector.emit(action.confirmationCode)
        }
    }
}
