/*
 * A cold flow that, on each collection, forwards only the upstream's SwitchDirectMailAction values
 * to the collector and drops everything else.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleDirectionMailActionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HandleDirectionMailActionFlowCollector(collector))
    }
}
