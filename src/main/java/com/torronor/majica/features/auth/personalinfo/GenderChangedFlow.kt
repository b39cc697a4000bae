/*
 * On each collect, collects the source again through GenderChangedCollector, so collectors receive
 * only GenderChanged events.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GenderChangedFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(GenderChangedCollector(downstream = collector))
    }
}
