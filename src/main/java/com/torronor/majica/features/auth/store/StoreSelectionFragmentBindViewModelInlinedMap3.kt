package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of source, and nothing is shared or cached
 * between collectors.
 */
class StoreSelectionFragmentBindViewModelInlinedMap3(
    private val source: Flow<Any?>
) : Flow<ad.b_2> {
    override suspend fun collect(collector: FlowCollector<ad.b_2>) {
        source.collect(StoreSelectionFragmentBindViewModelInlinedMap3Collector(collector))
    }
}
