/*
 * Exposes a source flow filtered down to Action.HandleMessageGet values by routing each collection
 * of the source through MessageGetActionCollector.
 */
package com.torronor.majica.main.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageGetActionFlow(private val source: Flow<*>) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) =
        source.collect(MessageGetActionCollector<Any?>(collector))
}
