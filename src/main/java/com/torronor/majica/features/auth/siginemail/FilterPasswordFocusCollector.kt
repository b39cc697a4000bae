/*
 * Passes on only password focus-change events whose force flag is true, and drops unforced ones.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilterPasswordFocusCollector(private val downstream: FlowCollector<SignInEmailEvent.PasswordFocusChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value, or any other type, throws ClassCastException here.
        value as SignInEmailEvent.PasswordFocusChanged
        if (value.force) {
            downstream.emit(value)
        }
    }
}
