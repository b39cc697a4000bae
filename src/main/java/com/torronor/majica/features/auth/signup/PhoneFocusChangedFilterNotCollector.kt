/*
 * Forwards a phone focus event downstream only when force is false, and drops forced events.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PhoneFocusChangedFilterNotCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PhoneFocusChanged throws ClassCastException here, whatever T is.
        if (!(value as SignUpEvent.PhoneFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
