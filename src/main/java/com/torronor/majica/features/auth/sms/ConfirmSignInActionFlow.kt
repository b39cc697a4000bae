package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the confirm actions of the upstream flow.
class ConfirmSignInActionFlow(
    private val upstream: Flow<Any>
) : Flow<SmsAction.Confirm> {
    /**
     * Other action types are dropped silently, so collectors never see anything but confirm
     * actions.
     */
    override suspend fun collect(
        collector: FlowCollector<SmsAction.Confirm>
    ) = upstream.collect { if (it is SmsAction.Confirm) { collector.emit(it) } }
}
