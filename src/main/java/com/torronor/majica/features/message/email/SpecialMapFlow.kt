/*
 * Maps every upstream emission to Unit by collecting the upstream through a new
 * SpecialMapCollector each time this flow is collected.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SpecialMapCollector(collector))
    }
}
