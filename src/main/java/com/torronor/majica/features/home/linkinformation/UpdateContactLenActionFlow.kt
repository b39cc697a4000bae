package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [app.home.misc.SnsUpdateState.UpdateSnsStarted] items of the source flow.
 */
class UpdateContactLenActionFlow(private val source: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect wraps this collector in the filter before subscribing to the source.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UpdateContactLenActionFlowCollector(collector))
    }
}
