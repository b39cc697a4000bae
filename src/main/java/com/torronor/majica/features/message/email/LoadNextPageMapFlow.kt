/*
 * Wraps an upstream Flow so that each collection passes its values through
 * LoadNextPageMapCollector, which emits false per LoadNextPage.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadNextPageMapFlow(
    private val upstream: Flow<Any>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect(
            LoadNextPageMapCollector(collector)
        )
    }
}
