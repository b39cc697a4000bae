/*
 * Applies SetupStoreSelectedMapNotNullCollector to every upstream value, turning a stream of
 * StoreSelected actions into non-null Int store ids.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupStoreSelectedMapNotNullFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SetupStoreSelectedMapNotNullCollector(collector))
    }
}
