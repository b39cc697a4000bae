/*
 * Keeps only phone focus events whose force flag is false, running each element through
 * PhoneFocusChangedFilterNotCollector and preserving the upstream order.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PhoneFocusChangedFilterNot(
    private val upstream: Flow<SignUpEvent.PhoneFocusChanged>,
) : Flow<SignUpEvent.PhoneFocusChanged> {
    override suspend fun collect(downstream: FlowCollector<SignUpEvent.PhoneFocusChanged>) {
        upstream.collect(PhoneFocusChangedFilterNotCollector(downstream))
    }
}
