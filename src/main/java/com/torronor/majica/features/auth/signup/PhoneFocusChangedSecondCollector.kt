/*
 * Forwards only SignUpEvent.PhoneFocusChanged values to the downstream collector; null and all
 * other values are dropped without emitting.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusChangedSecondCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is app.navigation.signup.SignUpEvent.PhoneFocusChanged) downstream.emit(value)
    }
}
