/*
 * Cold flow exposing a loading flag: every upstream emission becomes one Boolean through
 * StoreSerialIdLoadingCollector, true only for Result2.Loading.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreSerialIdLoadingFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StoreSerialIdLoadingCollector(collector))
    }
}
