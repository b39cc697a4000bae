/*
 * Passes on only upstream values that are AuthResult.PasswordConfirmationSuccess and silently
 * drops everything else, null included, so a cast to that type after it holds.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmationSuccessFilter(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is AuthResult.PasswordConfirmationSuccess) {
                    collector.emit(value)
                }
            }
        })
    }
}
