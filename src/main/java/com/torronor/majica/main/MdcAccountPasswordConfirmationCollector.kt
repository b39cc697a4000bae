/*
 * Maps each account-password success event to a BiometricPasswordConfirmationSuccess action with a
 * null argument, so downstream gets one action per event whatever the payload.
 */
package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class MdcAccountPasswordConfirmationCollector(private val
    `$collector`: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) : FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@MdcAccountPasswordConfirmationCollector.`$collector`
        // The cast only checks the event type; its content is not used.
        val `value`: Event2.MdcAccountPasswordSuccess = `value` as Event2.MdcAccountPasswordSuccess
        // The argument is fixed at null, so every emission is alike.
        collector.emit(Action.BiometricPasswordConfirmationSuccess(null))
    }
}
