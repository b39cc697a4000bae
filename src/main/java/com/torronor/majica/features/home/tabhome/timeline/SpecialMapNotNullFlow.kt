/*
 * Each collect collects the upstream through SpecialMapNotNullCollector, which only validates
 * actions, so its collectors receive no Store values.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapNotNullFlow(private val upstream: Flow<Any?>) : Flow<Store> {
    override suspend fun collect(collector: FlowCollector<Store>) {
        upstream.collect(SpecialMapNotNullCollector(collector))
    }
}
