/*
 * Each collect re-collects the upstream flow through PasswordFocusChangedSecondCollector, so the
 * caller sees only PasswordFocusChanged events, in the order upstream sent them.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedSecondFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PasswordFocusChangedSecondCollector(collector)
        )
    }
}
