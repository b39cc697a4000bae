package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the address input events of [source]. */
class AddressInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Exceptions from source or downstream propagate out of this collect call unchanged.
        source.collect(
            AddressInputFlowCollector(
                collector,
            ),
        )
    }
}
