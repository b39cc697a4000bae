/*
 * Wraps an upstream flow so that each collect runs it through
 * PasswordConfirmFocusChangedFirstCollector, letting only PasswordConfirmFocusChanged events reach
 * the caller's collector.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmFocusChangedFirstFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PasswordConfirmFocusChangedFirstCollector(collector)
        )
    }
}
