/*
 * Wraps a collector and forwards only AuthResult.Dismissed values to it; every other emitted value
 * is dropped.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

internal class ClearAmountCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is AuthResult.Dismissed) {
            downstream.emit(value)
        }
    }

}
