/*
 * Turns each Login into a ChargeResult and passes it downstream, ignoring the Login's contents.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeResult
import kotlinx.coroutines.flow.FlowCollector
import app.message2.Login

class DeeplinkMapCollector(
    private val downstream: FlowCollector<ChargeResult>,
    private val viewModel: ChargeViewModel
) : FlowCollector<Login> {

    override suspend fun emit(value: Login) {
        // Reads the charge info's current value on every emit, so isRegistered true yields Loading
        // and false yields Idle.
        val info = viewModel.chargeInfoResultFlow.value
        val mapped: ChargeResult =
            if (info.isRegistered) ChargeResult.Loading.INSTANCE else ChargeResult.Idle.INSTANCE
        downstream.emit(mapped)
    }
}
