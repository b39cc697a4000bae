/*
 * Cold flow that passes upstream through StoreSerialIdActionCollector, so downstream sees only
 * ChangeStoreSerialId actions.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreSerialIdActionFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StoreSerialIdActionCollector(collector))
    }
}
