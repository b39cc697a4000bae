/*
 * Unwraps validation results back to their password strings, emitting every one whether or not it
 * carried an error.
 */
package com.torronor.majica.features.auth.updatepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.bitmap.PasswordValidationResult

internal class ValidatedPasswordFlow(
    private val upstream: Flow<PasswordValidationResult>
) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // The validation error is dropped here, so only the text reaches the collector.
            upstream.collect { result ->
                collector.emit(result.password)
            }
        }
    }
