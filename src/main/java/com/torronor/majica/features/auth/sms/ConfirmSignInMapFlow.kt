/*
 * Turns a stream of confirm actions into their confirmation codes, one per item, in order.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each confirm action to its confirmation code.
class ConfirmSignInMapFlow(
    private val upstream: Flow<Any>
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) = upstream.collect {
        // Any item that is not SmsAction.Confirm throws ClassCastException here and ends the
        // collection.
        it as SmsAction.Confirm

        collector.emit(it.confirmationCode)
    }
}
