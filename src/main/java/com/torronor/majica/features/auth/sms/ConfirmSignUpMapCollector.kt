/*
 * Collector that unwraps each SmsAction.Confirm into its confirmation code and emits the code
 * downstream.
 */
package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmSignUpMapCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Any> {


    override suspend fun emit(value: Any) {

        // Any other value throws ClassCastException, so the upstream must already be filtered.
        val item = (value as SmsAction.Confirm).confirmationCode
        this.downstream.emit(item)
    }

}
