/*
 * Presents a nullable String flow as a String flow; each collect re-collects upstream through a
 * HashIdMapCollector wrapping the downstream collector.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TabPaymentUpdateHashIdFlow(val upstream: Flow<String?>, ): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HashIdMapCollector(collector))
    }

}
