/*
 * Exposes only the ResetAction values of an upstream action flow, by collecting the upstream
 * through a ResetCollector wrapped around each downstream collector.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetFlow(
    private val upstream: Flow<TalbeLiaAction>
) : Flow<TalbeLiaAction.ResetAction> {

    override suspend fun collect(
        collector: FlowCollector<TalbeLiaAction.ResetAction>
    ) {
        upstream.collect(ResetCollector(collector))
    }
}
