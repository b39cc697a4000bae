/*
 * A cold flow that collects the upstream through a ToggleLoadNavigateCollector, so each
 * toggle-load action sends navigation and emits one Unit.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleLoadNavigateFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: TalbeLiaViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ToggleLoadNavigateCollector(collector, viewModel))
    }
}
