/*
 * Passes only Login values on to the wrapped collector and drops every other emitted value.
 */
package com.torronor.majica.features.charge.container

import app.message2.Login
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Login)
            downstream.emit(value)
    }
}
