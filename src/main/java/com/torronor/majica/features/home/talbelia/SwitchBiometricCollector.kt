/*
 * Filters a stream of actions, forwarding only SwitchBiometricAction values to the wrapped
 * collector; any other action type is ignored and nothing is emitted for it.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector

class SwitchBiometricCollector(
    private val downstreamCollector: FlowCollector<TalbeLiaAction.SwitchBiometricAction>
) : FlowCollector<TalbeLiaAction> {

    override suspend fun emit(value: TalbeLiaAction) {
        if (value is TalbeLiaAction.SwitchBiometricAction) {
            downstreamCollector.emit(value)
        }
    }
}
