/*
 * Forwards only phone-number change events downstream, dropping null and any other sign-up event
 * without emitting anything for them.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PhoneNumberFilterCollector(
    private val downstream: FlowCollector<SignUpEvent.PhoneNumberChanged>
) : FlowCollector<SignUpEvent?> {
    override suspend fun emit(value: SignUpEvent?) {
        if (value is SignUpEvent.PhoneNumberChanged) downstream.emit(value)
    }
}
