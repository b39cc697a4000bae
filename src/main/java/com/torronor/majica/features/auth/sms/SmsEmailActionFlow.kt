/*
 * Wraps an untyped action flow and re-emits only SmsAction.Retry values to the collector, dropping
 * everything else; each collect call collects the upstream anew.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes only resend actions from the upstream flow.
internal class SmsEmailActionFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect { action ->
            if (action is SmsAction.Retry) {
                collector.emit(action)
            }
        }
    }
}
