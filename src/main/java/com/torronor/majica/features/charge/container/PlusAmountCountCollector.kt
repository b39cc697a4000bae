/*
 * Collector that maps each AuthResult.PlusAmount to its index field and emits that integer
 * downstream, one output per input.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class PlusAmountCountCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<AuthResult.PlusAmount> {
    override suspend fun emit(value: AuthResult.PlusAmount) {
        val int = value.index
        downstream.emit(int)
    }
}
