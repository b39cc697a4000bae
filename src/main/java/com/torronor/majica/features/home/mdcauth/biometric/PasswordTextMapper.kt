/*
 * Turns each text-change event into its password string, giving a plain string flow of the shape
 * the validation mapper consumes.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.PasswordEvent

class PasswordTextMapper(private val upstream: Flow<PasswordEvent.PasswordChanged>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { collector.emit(it.password) }
    }
}
