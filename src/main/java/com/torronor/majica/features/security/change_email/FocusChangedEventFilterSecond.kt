/*
 * Acts as a collector that passes LoginEvent.EmailFocusChangedEvent values through to the
 * downstream collector and ignores every other emitted value.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedEventFilterSecond(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LoginEvent.EmailFocusChangedEvent) {
            downstream.emit(value)
        }
    }
}
