/*
 * Forwards only the flag for a pending money-charge web info URL request from each state to the
 * wrapped collector.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.FlowCollector

internal class WebInfoUrlFlagCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as MaintenancePaymentUiState
        collector.emit(state.isGettingMoneyChargeWebInfoUrl)
    }
}
