/*
 * Turns each SetupBiometricSuccess event into a SetupBiometricSuccess result, copying its secret
 * and auth tokens.
 */
package com.torronor.majica.features.charge

import app.action.Event2
import app.charge.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupBiometricFlow(flow: Flow<Event2.SetupBiometricSuccess>) : Flow<AuthResult.SetupBiometricSuccess> {
    val flow = flow

    override suspend fun collect(collector: FlowCollector<AuthResult.SetupBiometricSuccess>) {
        // Each collect runs the source flow again, and nothing is cached between collectors.
        flow.collect() { s -> collector.emit(AuthResult.SetupBiometricSuccess(s.secretToken, s.authToken)) }
    }
}
