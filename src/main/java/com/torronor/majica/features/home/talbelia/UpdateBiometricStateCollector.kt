/*
 * Filters a stream of actions, forwarding only UpdateBiometricStateAction values to the wrapped
 * collector; any other action type is skipped and produces no emission.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector

class UpdateBiometricStateCollector(
    private val downstreamCollector: FlowCollector<TalbeLiaAction.UpdateBiometricStateAction>
) : FlowCollector<TalbeLiaAction> {

    override suspend fun emit(value: TalbeLiaAction) {
        if (value is TalbeLiaAction.UpdateBiometricStateAction) {
            downstreamCollector.emit(value)
        }
    }
}
