/*
 * Forwards only the money layout visibility flag of each state, read as a
 * MaintenancePaymentUiState, to the wrapped collector.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.FlowCollector

internal class MoneyLayoutVisibleFlagCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as MaintenancePaymentUiState
        collector.emit(state.isMoneyLayoutVisible)
    }
}
