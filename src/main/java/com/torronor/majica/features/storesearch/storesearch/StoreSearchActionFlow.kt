/*
 * Flow whose collection runs the source through `StoreSearchActionCollector`, so collectors
 * receive only `OnAppPermissionSettings` values; each `collect` call collects the source again.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreSearchActionFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(StoreSearchActionCollector(collector))
    }
}
