/*
 * Wraps an upstream Flow so that each collection passes its values through
 * DismissErrorMapCollector, which emits true per DismissError.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorMapFlow(
    private val upstream: Flow<Any>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect(
            DismissErrorMapCollector(collector)
        )
    }
}
