/*
 * Passes on only email focus-change events whose force flag is true, and drops the rest; every
 * upstream value must be such an event.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterEmailFocusCollector(private val downstream: FlowCollector<SignInEmailEvent.EmailFocusChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value, or any value that is not an EmailFocusChanged, throws ClassCastException
        // here and ends the collection.
        value as SignInEmailEvent.EmailFocusChanged
        if (value.force) {
            downstream.emit(value)
        }
    }
}
