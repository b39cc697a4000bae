/*
 * Emits a PhoneFocusChanged event downstream only when its force property is true; an event whose
 * force is false is dropped and never reaches the downstream collector.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusChangedForceCollector(
    private val downstream: FlowCollector<app.navigation.signup.SignUpEvent.PhoneFocusChanged>,
) : FlowCollector<app.navigation.signup.SignUpEvent.PhoneFocusChanged> {
    override suspend fun emit(value: app.navigation.signup.SignUpEvent.PhoneFocusChanged) {
        if (value.force) downstream.emit(value)
    }
}
