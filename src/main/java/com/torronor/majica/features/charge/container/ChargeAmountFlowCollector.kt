/*
 * Receives each Int-list and Boolean pair, builds one ChargeAmountItem per Int, and passes the
 * list downstream.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeAmountItem
import kotlinx.coroutines.flow.FlowCollector

class ChargeAmountFlowCollector(
    private val downstream: FlowCollector<List<ChargeAmountItem>>
) : FlowCollector<Pair<List<Int>, Boolean>> {
    override suspend fun emit(value: Pair<List<Int>, Boolean>) {
        // Every item shares the pair's Boolean and order is kept, so an empty list still emits an
        // empty list.
        val items = value.first.map { ChargeAmountItem(it, value.second) }
        downstream.emit(items)
    }
}
