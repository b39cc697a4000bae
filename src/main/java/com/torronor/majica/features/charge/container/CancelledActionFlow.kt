/*
 * Narrows an untyped source flow to cancellations by collecting it through a CancelledFilter that
 * wraps each caller's collector.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelledActionFlow(private val source: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(collector = CancelledFilter(collector = collector))
    }
}
