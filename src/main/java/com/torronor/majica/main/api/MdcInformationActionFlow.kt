/*
 * Exposes a source flow filtered down to Action.MdcInformation values by routing each collection
 * of the source through MdcInformationActionCollector.
 */
package com.torronor.majica.main.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MdcInformationActionFlow(private val source: Flow<*>) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) =
        source.collect(MdcInformationActionCollector<Any?>(collector))
}
