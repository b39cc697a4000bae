/*
 * For each register action, fetches the device token once and emits either the fetch error
 * unchanged or a Success triple that adds the action's popinfoId.
 */
package com.torronor.majica.features.home.tabpayment

import com.github.michaelbull.result.Ok
import tabpayment.TabPaymentAction
import com.torronor.majica.mbaas.DeviceTokenDataSource
import app.devicetoken.NcmbDeviceTokenSource
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import result.Result2
import result.Success

class RegisterDeviceTokenMapEmitter(
    private val downstream: FlowCollector<Result2<Triple<String, String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>>,
    private val viewModel: TabPaymentViewModel
) : FlowCollector<TabPaymentAction.RegisterDeviceTokenAction> {
    override suspend fun emit(value: TabPaymentAction.RegisterDeviceTokenAction) {
        // Requires the view model's source to be an NcmbDeviceTokenSource; otherwise the cast
        // throws.
        val result = (viewModel.deviceTokenSource as NcmbDeviceTokenSource).fetchDeviceToken()
        val mappedResult = when (result) {
            is Err -> result
            is Ok -> {
                val pair = result.value
                // For pair (a, b) and popinfoId p, this emits Triple(a, b, p).
                Success(Triple(pair.first, pair.second, value.popinfoId))
            }
        }
        downstream.emit(mappedResult)
    }
}
