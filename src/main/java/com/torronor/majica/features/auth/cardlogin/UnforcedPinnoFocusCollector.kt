/*
 * Forwards a pin-number focus change only when its force flag is false; forced changes never reach
 * downstream.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.FlowCollector

class UnforcedPinnoFocusCollector(
    private val downstream: FlowCollector<Act.PinnoFocusChanged>,
) : FlowCollector<Act.PinnoFocusChanged> {
    override suspend fun emit(value: Act.PinnoFocusChanged) {
        if (!value.force) downstream.emit(value)
    }
}
