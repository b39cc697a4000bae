/*
 * Flow wrapper that, on each collection, routes upstream values through PlusAmountActionCollector
 * so that only PlusAmount results reach the caller.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlusAmountActionFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(PlusAmountActionCollector(collector))
}
