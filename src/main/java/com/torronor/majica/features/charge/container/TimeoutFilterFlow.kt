/*
 * Filters a source flow so collectors receive only AuthResult.Timeout values, via
 * TimeoutFilterCollector.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeoutFilterFlow<Event>(
    private val source: Flow<Event>
) : Flow<Event> {

    /**
     * Each collection re-collects the source.
     */
    override suspend fun collect(collector: FlowCollector<Event>) {
        source.collect(
            TimeoutFilterCollector(
                downstream = collector
            )
        )
    }
}
