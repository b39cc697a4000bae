/*
 * Maps an untyped action flow to BannerData by wrapping each downstream collector in a
 * BannerDataCollector; upstream is collected afresh on every collect call.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.BannerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerDataFlow(private val upstream: Flow<Any>) : Flow<BannerData> {
    override suspend fun collect(collector: FlowCollector<BannerData>) {
        upstream.collect(BannerDataCollector(collector))
    }
}
