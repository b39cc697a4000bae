/*
 * Exposes the money layout visibility flag as a Boolean flow, wrapping each downstream collector
 * in MoneyLayoutVisibleFlagCollector on every collect call.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MoneyLayoutVisibleFlow(
    private val source: Flow<MaintenancePaymentUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            MoneyLayoutVisibleFlagCollector(collector),
        )
    }
}
