package com.torronor.majica.features.charge.container

import charge.ChargeAction
import kotlinx.coroutines.flow.FlowCollector

class PlusAmountCountCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<ChargeAction.PlusAmountActionCode> {
    override suspend fun emit(value: ChargeAction.PlusAmountActionCode) {
        // Emits each action's code unchanged, in arrival order, with no range check.
        val int = value.code
        downstream.emit(int)
    }
}
