/*
 * Flow collector that forwards only AuthResult.PlusAmount values to its downstream collector and
 * silently drops every other value.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class PlusAmountActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AuthResult.PlusAmount) {
            downstream.emit(value)
        }
    }
}
