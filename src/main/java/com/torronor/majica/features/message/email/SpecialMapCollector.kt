/*
 * Turns each EmailUiState into a Unit emission, so downstream learns only that a state arrived; a
 * non-state value throws ClassCastException.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as EmailUiState
        downstream.emit(
            Unit as T
        )
    }

}
