/*
 * On each collect, collects the source again through AddressChangedCollector, so collectors
 * receive only AddressChanged events.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressChangedFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(AddressChangedCollector(downstream = collector))
    }
}
