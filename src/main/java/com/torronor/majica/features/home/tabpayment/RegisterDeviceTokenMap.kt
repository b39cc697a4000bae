/*
 * Maps a stream of register actions to device-token fetch results, one Result2 per action, by
 * collecting upstream through RegisterDeviceTokenMapEmitter.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction
import com.torronor.majica.mbaas.DeviceTokenDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

class RegisterDeviceTokenMap(
    private val upstream: Flow<TabPaymentAction.RegisterDeviceTokenAction>,
    private val viewModel: TabPaymentViewModel
) : Flow<Result2<Triple<String, String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>> {
    /**
     * Nothing runs until collected; each collect restarts upstream, repeating every fetch.
     */
    override suspend fun collect(collector: FlowCollector<Result2<Triple<String, String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>>) {
        upstream.collect(RegisterDeviceTokenMapEmitter(collector, viewModel))
    }
}
