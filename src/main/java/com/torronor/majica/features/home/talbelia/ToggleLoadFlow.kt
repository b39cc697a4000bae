/*
 * Exposes only the ToggleLoadAction values of an upstream action flow, by collecting the upstream
 * through a ToggleLoadCollector around each downstream collector.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleLoadFlow(
    private val upstream: Flow<TalbeLiaAction>
) : Flow<TalbeLiaAction.ToggleLoadAction> {

    override suspend fun collect(collector: FlowCollector<TalbeLiaAction.ToggleLoadAction>) {
        upstream.collect(ToggleLoadCollector(collector))
    }
}
