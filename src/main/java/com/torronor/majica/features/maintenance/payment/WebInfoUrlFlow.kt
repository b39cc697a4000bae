/*
 * Exposes the web info URL loading flag as a Boolean flow by wrapping each downstream collector in
 * WebInfoUrlFlagCollector.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WebInfoUrlFlow(
    private val source: Flow<MaintenancePaymentUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            WebInfoUrlFlagCollector(collector),
        )
    }
}
