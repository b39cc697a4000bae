/*
 * Exposes only the SetupBiometricSuccess results of an AuthResult flow by passing each source
 * value through BiometricSuccessCollector.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricSuccessFlow(
    private val source: Flow<AuthResult>,
) : Flow<AuthResult.SetupBiometricSuccess> {

    override suspend fun collect(collector: FlowCollector<AuthResult.SetupBiometricSuccess>) {
        // Every collect call starts a new collection of the source.
        source.collect(BiometricSuccessCollector(collector))
    }
}
