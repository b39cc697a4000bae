/*
 * Validates each upstream value by collecting through PinnoValidationCollector; upstream must emit
 * strings, as PinValueFlow does, or the cast throws.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.PinnoValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinnoValidationFlow(
    private val upstream: Flow<Any?>
) : Flow<PinnoValidationResult> {

    override suspend fun collect(collector: FlowCollector<PinnoValidationResult>) {
        upstream.collect(PinnoValidationCollector(collector))
    }
}
