/*
 * Cold flow that applies BannerVisibilityActionCollector to upstream, yielding only
 * ChangeBannerVisibility actions, which is exactly the input BannerDataFlow requires.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerVisibilityActionFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(BannerVisibilityActionCollector(collector))
    }
}
