/*
 * Lets a collector of SecurityState.SetupBiometricSuccess receive Event2.SetupBiometricSuccess,
 * rebuilding each event from its secretToken and authToken in that constructor order.
 */
package com.torronor.majica.features.security.listmethod

import app.action.Event2
import features.security.SecurityState
import kotlinx.coroutines.flow.FlowCollector

class SecurityEventMapCollector(
    private val collector: FlowCollector<SecurityState.SetupBiometricSuccess>
) : FlowCollector<Event2.SetupBiometricSuccess> {
    override suspend fun emit(value: Event2.SetupBiometricSuccess) {
        collector.emit(
            SecurityState.SetupBiometricSuccess(
                value.secretToken,
                value.authToken
            )
        )
    }
}
