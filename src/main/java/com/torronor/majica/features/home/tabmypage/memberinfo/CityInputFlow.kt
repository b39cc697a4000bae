package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the city input events of [source]. */
class CityInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Filtering happens while source is collected; this flow finishes when source finishes.
        source.collect(
            CityInputFlowCollector(
                collector,
            ),
        )
    }
}
