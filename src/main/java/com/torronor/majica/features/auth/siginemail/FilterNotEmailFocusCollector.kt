/*
 * Passes on only email focus-change events whose force flag is false, and drops forced ones.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterNotEmailFocusCollector(private val downstream: FlowCollector<SignInEmailEvent.EmailFocusChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value, or any value that is not an EmailFocusChanged, throws ClassCastException
        // before the flag is read.
        value as SignInEmailEvent.EmailFocusChanged
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
