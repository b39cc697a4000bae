package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the municipality input events of [source]. */
class MunicipalityInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Source is collected anew on each call; nothing is cached or shared between collectors.
        source.collect(
            MunicipalityInputFlowCollector(
                collector,
            ),
        )
    }
}
