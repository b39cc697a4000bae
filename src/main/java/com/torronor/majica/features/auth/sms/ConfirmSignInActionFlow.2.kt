package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Confirm actions, in upstream order, and drops every other action.
 */
class ConfirmSignInActionFlow(
    private val upstream: Flow<SmsAction>,
) : Flow<SmsAction.Confirm> {
    override suspend fun collect(collector: FlowCollector<SmsAction.Confirm>) {
        upstream.collect { action ->
            if (action is SmsAction.Confirm) {
                collector.emit(action)
            }
        }
    }
}
