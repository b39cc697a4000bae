/*
 * Exposes an Event2 flow as a SecurityState flow; each collect call collects upstream once and
 * converts every event through SecurityEventMapCollector.
 */
package com.torronor.majica.features.security.listmethod

import app.action.Event2
import features.security.SecurityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecurityEventMapFlow(
    private val upstream: Flow<Event2.SetupBiometricSuccess>
) : Flow<SecurityState.SetupBiometricSuccess> {

    override suspend fun collect(
        collector: FlowCollector<SecurityState.SetupBiometricSuccess>
    ) {
        upstream.collect(
            SecurityEventMapCollector( collector )
        )
    }
}
