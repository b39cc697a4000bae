/*
 * Narrows a source flow to scroll change actions, collecting the source again through a filtering
 * emitter on each collect call.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ScrollFilterEmitter(collector))
    }
}
