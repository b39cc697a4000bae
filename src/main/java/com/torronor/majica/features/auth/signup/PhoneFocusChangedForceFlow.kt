/*
 * Wraps a flow of PhoneFocusChanged events so that each collect routes them through
 * PhoneFocusChangedForceCollector, yielding only events with force set; unlike the Any? filters
 * here, both input and output are typed to that event.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusChangedForceFlow(
    private val upstream: Flow<app.navigation.signup.SignUpEvent.PhoneFocusChanged>,
) : Flow<app.navigation.signup.SignUpEvent.PhoneFocusChanged> {
    override suspend fun collect(collector: FlowCollector<app.navigation.signup.SignUpEvent.PhoneFocusChanged>) {
        upstream.collect(
            PhoneFocusChangedForceCollector(collector)
        )
    }
}
