package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a source flow so each collection sees only UpdateSnsInfo values, filtered by the wrapping
 * collector as they arrive.
 */
class UpdateSnsInfoActionFlow(private val sourceFlow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        sourceFlow.collect(UpdateSnsInfoActionCollector(collector))
    }
}
