package com.torronor.majica.features.maintenance.payment

import app.loader.Result2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards Result2 items to the fragment's handler.
 * Lifecycle-bound collector; a new instance is created on every restart.
 */
class ErrorEmitter<T>(
    private val fragment: MaintenancePaymentFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An item that is not Result2 throws ClassCastException before the handler runs.
        val errors = value as Result2<*>
        fragment.handleErrorEvent(errors)
    }
}
