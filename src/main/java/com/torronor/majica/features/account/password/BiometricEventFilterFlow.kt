/*
 * This is a cold flow: each call to collect subscribes to the upstream event flow again, through a
 * new BiometricEventFilterCollector wrapping the given collector.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.password.PasswordEvent

class BiometricEventFilterFlow(
        private val upstream: Flow<PasswordEvent>
) : Flow<PasswordEvent> {
    override suspend fun collect(collector: FlowCollector<PasswordEvent>) {
        upstream.collect(BiometricEventFilterCollector(collector))
    }
}
