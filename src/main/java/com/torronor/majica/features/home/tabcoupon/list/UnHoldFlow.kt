/*
 * Exposes only the source's unhold actions and collects the source again for each downstream
 * collector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UnHoldEmitter(collector))
    }
}
