/*
 * Wraps a margin flow so that each collection subscribes upstream through
 * MarginTopPositiveCollector, passing on only values above zero.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarginTopPositiveFilter(
    private val upstream: Flow<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MarginTopPositiveCollector(collector))
    }
}
