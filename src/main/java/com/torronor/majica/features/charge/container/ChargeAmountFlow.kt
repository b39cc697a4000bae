/*
 * Maps a flow of Int-list and Boolean pairs into ChargeAmountItem lists, one list per upstream
 * emission.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeAmountItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChargeAmountFlow(
    private val upstream: Flow<Pair<List<Int>, Boolean>>
) : Flow<List<ChargeAmountItem>> {
    override suspend fun collect(collector: FlowCollector<List<ChargeAmountItem>>) {
        // Each collect call collects upstream again, and nothing is cached between collectors.
        upstream.collect(ChargeAmountFlowCollector(collector))
    }
}
