/*
 * Wraps an upstream flow so that each collection passes its values through
 * RegisterOrUpdateCardActionCollector, leaving only RegisterOrUpdateCard results.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterOrUpdateCardActionFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(RegisterOrUpdateCardActionCollector(collector))
}
