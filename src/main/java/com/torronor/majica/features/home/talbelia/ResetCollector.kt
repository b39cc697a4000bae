/*
 * Filters a stream of actions, passing only ResetAction values to the wrapped collector; every
 * other action type is dropped without being emitted.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector

class ResetCollector(
    private val downstreamCollector: FlowCollector<TalbeLiaAction.ResetAction>
) : FlowCollector<TalbeLiaAction> {

    override suspend fun emit(value: TalbeLiaAction) {
        if (value is TalbeLiaAction.ResetAction) {
            downstreamCollector.emit(value)
        }
    }
}
