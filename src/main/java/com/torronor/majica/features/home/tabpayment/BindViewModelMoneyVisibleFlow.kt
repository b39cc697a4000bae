/*
 * Maps each payment UI state from the upstream flow to its money layout visibility flag.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BindViewModelMoneyVisibleFlow(private val upstream: Flow<PaymentUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect { value ->
            collector.emit(value.isMoneyLayoutVisible)
        }
}
