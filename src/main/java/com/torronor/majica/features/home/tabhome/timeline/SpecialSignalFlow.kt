/*
 * Each collect routes the upstream through SpecialSignalCollector: every Pair becomes one null
 * emission, anything else throws.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialSignalFlow(private val upstream: Flow<Any?>) : Flow<Void?> {
    override suspend fun collect(collector: FlowCollector<Void?>) {
        upstream.collect(SpecialSignalCollector(collector))
    }
}
