package com.torronor.majica.features.maintenance.payment

import app.loader.LoaderUiState
import com.torronor.majica.domain.model.PassInformation
import kotlinx.coroutines.flow.FlowCollector

/** Second-tier state emitter that forwards to the owning fragment handler. */
internal class NestedStateEmitter<T>(
    private val fragment: MaintenancePaymentFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An item that is not LoaderUiState throws ClassCastException. States render in emission
        // order.
        val state = value as LoaderUiState<PassInformation>
        fragment.renderPassInformation(state)
    }
}
