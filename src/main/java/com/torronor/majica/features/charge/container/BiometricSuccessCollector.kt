/*
 * Wraps a downstream collector so that only SetupBiometricSuccess values reach it; every other
 * value is silently dropped.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricSuccessCollector<T>(
    private val downstream: FlowCollector<@UnsafeVariance AuthResult.SetupBiometricSuccess>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AuthResult.SetupBiometricSuccess) {
            downstream.emit(value)
        }
    }
}
