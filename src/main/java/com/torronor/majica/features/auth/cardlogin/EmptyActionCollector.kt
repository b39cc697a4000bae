/*
 * Forwards only Empty actions downstream; every other action type is dropped, and the type check
 * narrows the value.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.FlowCollector

class EmptyActionCollector(
    private val downstream: FlowCollector<Act.Empty>,
) : FlowCollector<Act> {
    override suspend fun emit(value: Act) {
        if (value is Act.Empty) downstream.emit(value)
    }
}
