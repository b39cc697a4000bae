/*
 * For each switch action, dispatches a follow-up action to the model and then emits one Unit
 * downstream.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector

class SwitchBiometricResultCollector(
    private val downstreamCollector: FlowCollector<Unit>,
    private val model: TalbeLiaViewModel
) : FlowCollector<TalbeLiaAction.SwitchBiometricAction> {

    override suspend fun emit(value: TalbeLiaAction.SwitchBiometricAction) {
        // For example, isOn true gives ToggleLoadAction, and isOn false gives ResetAction.
        val nextAction = if (value.isOn) {
            TalbeLiaAction.ToggleLoadAction.INSTANCE
        } else {
            TalbeLiaAction.ResetAction.INSTANCE
        }
        model.dispatch(nextAction)
        // Runs only after dispatch returns, so downstream sees Unit after the model has received
        // the action.
        downstreamCollector.emit(Unit)
    }
}
