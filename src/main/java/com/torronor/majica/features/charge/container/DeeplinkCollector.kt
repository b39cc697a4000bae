/*
 * Collects the view model's deeplink source through a chain: LoginFilterCollector wraps
 * DeeplinkMapCollector, whose ChargeResult output goes to a DeeplinkForwarder on the view model's
 * deeplink channel.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeResult
import kotlinx.coroutines.flow.FlowCollector

class DeeplinkCollector(
    private val viewModel: ChargeViewModel
) {

    suspend fun collect() {
        val filtered = viewModel.deeplinkSource.flow()
        val forwarder: FlowCollector<ChargeResult> = DeeplinkForwarder(viewModel.deeplinkChannel)
        val filterCollector: FlowCollector<Any> = LoginFilterCollector(
            DeeplinkMapCollector(forwarder, viewModel)
        )
        filtered.collect(filterCollector)
    }
}
