/*
 * Filters an upstream flow down to its EmailAction.ClearSelection values by routing each
 * collection through a new SpecialActionCollector.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialActionFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SpecialActionCollector(collector))
    }
}
