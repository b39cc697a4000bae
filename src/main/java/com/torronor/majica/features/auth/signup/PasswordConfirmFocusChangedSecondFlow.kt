/*
 * Each collect filters the upstream flow through PasswordConfirmFocusChangedSecondCollector, so
 * the caller receives only PasswordConfirmFocusChanged events, in their upstream order.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmFocusChangedSecondFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PasswordConfirmFocusChangedSecondCollector(collector)
        )
    }
}
