/*
 * Filters an upstream SecurityState flow down to its SetupBiometricSuccess values, passing each
 * one to the collector and dropping every other state.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import features.security.SecurityState

class SetupBiometricSuccessFlow(
    private val upstream: Flow<SecurityState>
) : Flow<SecurityState.SetupBiometricSuccess>{
    override suspend fun collect(collector: FlowCollector<SecurityState.SetupBiometricSuccess>) {
        // Each call to collect starts a new collection of the upstream.
        upstream.collect { value ->
            when (value) {
                is SecurityState.SetupBiometricSuccess -> collector.emit(value)
                else -> {}
            }
        }
    }
}
