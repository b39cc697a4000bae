/*
 * Turns an upstream of SetCurrentMenuSelected actions into a flow of their pathOrLink strings,
 * each of which may be null.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetCurrentMenuSelectedMapFlow(private val upstream: Flow<Any>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SetCurrentMenuSelectedMapCollector(downstream = collector))
    }
}
