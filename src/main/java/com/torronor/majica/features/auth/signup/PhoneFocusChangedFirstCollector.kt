/*
 * Passes only SignUpEvent.PhoneFocusChanged values to the downstream collector; every other value,
 * null included, is silently dropped.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusChangedFirstCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is app.navigation.signup.SignUpEvent.PhoneFocusChanged) downstream.emit(value)
    }
}
