/*
 * Narrows sign-up events to phone-number changes; collect wraps the downstream collector in a
 * type-checking filter and collects the upstream through it.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PhoneNumberFilter(
    private val upstream: Flow<SignUpEvent>
) : Flow<SignUpEvent.PhoneNumberChanged> {
    override suspend fun collect(collector: FlowCollector<SignUpEvent.PhoneNumberChanged>) {
        upstream.collect(PhoneNumberFilterCollector(collector))
    }
}
