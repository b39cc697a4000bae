/*
 * Passes a focus-changed event downstream only when the event reports that the field has focus.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    /**
     * Any value that is not an EmailFocusChangedEvent throws ClassCastException here instead of
     * being skipped.
     */
    override suspend fun emit(value: T) {
        (value as LoginEvent.EmailFocusChangedEvent).focus.let { hasFocus ->
            if (hasFocus) {
                downstream.emit(value)
            }
        }
    }
}
