/*
 * Converts each biometric-setup success event into a BiometricPasswordConfirmationSuccess action
 * with a null argument, the same action the account-password collector emits.
 */
package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class MdcSetupBiometricConfirmationCollector(private val
    `$collector`: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) : FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@MdcSetupBiometricConfirmationCollector.`$collector`
        // The cast only checks the event type; its content is not used.
        val `value`: Event2.MdcSetupBiometricSuccess = `value` as Event2.MdcSetupBiometricSuccess
        // A new action is built per event, so duplicate events yield duplicate actions.
        collector.emit(Action.BiometricPasswordConfirmationSuccess(null))
    }
}
