/*
 * Adapts an untyped action flow into toggled store items; each collect runs the source again
 * through the id-recording collector.
 */
package com.torronor.majica.features.auth.store.follow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleStoreSelectionFlow(
    private val source: Flow<Any?>,
    private val viewModel: StoreViewModel
) : Flow<BusinessGroupStoreItem.StoreItem> {
    override suspend fun collect(collector: FlowCollector<BusinessGroupStoreItem.StoreItem>) {
        source.collect(ToggleStoreSelectionCollector(collector, viewModel))
    }
}
