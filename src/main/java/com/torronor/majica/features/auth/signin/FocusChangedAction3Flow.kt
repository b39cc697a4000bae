package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so each collection passes values through FocusChangedAction3Collector.
 */
class FocusChangedAction3Flow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            FocusChangedAction3Collector(
                collector,
            )
        )
    }
}
