/*
 * Filters a stream of actions, passing only ToggleLoadAction values on to the wrapped collector
 * and dropping every other action type.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector

class ToggleLoadCollector(
    private val downstreamCollector: FlowCollector<TalbeLiaAction.ToggleLoadAction>
) : FlowCollector<TalbeLiaAction> {

    override suspend fun emit(value: TalbeLiaAction) {
        if (value is TalbeLiaAction.ToggleLoadAction) {
            downstreamCollector.emit(value)
        }
    }
}
