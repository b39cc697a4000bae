/*
 * Wraps an upstream flow so that every collect goes through PasswordFocusChangedFirstCollector,
 * which lets only PasswordFocusChanged events reach the caller's collector.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedFirstFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PasswordFocusChangedFirstCollector(collector)
        )
    }
}
