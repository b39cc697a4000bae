/*
 * A filtering collector that passes SwitchDirectMailAction values downstream unchanged and
 * discards every other value, including null.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction

class HandleDirectionMailActionFlowCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TalbeLiaAction.SwitchDirectMailAction) {
            downstream.emit(value)
        }
    }
}
