package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the last name input events of [source]. */
class LastNameInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call re-collects source, so a cold source runs again for every collector.
        source.collect(
            LastNameInputFlowCollector(
                collector,
            ),
        )
    }
}
