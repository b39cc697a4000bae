/*
 * Collector that forwards only SmsAction.Confirm values downstream and drops every other value;
 * ConfirmSignUpActionFlow wraps it.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmSignUpActionCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SmsAction.Confirm) {
            downstream.emit(value)
        }
    }
}
