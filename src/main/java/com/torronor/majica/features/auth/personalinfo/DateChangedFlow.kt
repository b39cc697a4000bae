/*
 * On each collect, collects the source again through DateChangedCollector, so collectors receive
 * only DateChanged events.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DateChangedFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(DateChangedCollector(downstream = collector))
    }
}
