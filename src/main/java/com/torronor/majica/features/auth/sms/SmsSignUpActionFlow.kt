/*
 * Filters an untyped upstream action flow, forwarding each SmsAction.Retry to the collector in
 * order and silently dropping every other value.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes only resend actions from the upstream flow.
internal class SmsSignUpActionFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect { action ->
            if (action is SmsAction.Retry) {
                collector.emit(action)
            }
        }
    }
}
