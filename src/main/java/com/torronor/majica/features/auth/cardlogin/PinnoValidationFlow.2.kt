package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.PinnoValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream string becomes exactly one validation result, with nothing filtered or dropped.
 */
class PinnoValidationFlow(
    private val source: Flow<String>
) : Flow<PinnoValidationResult> {
    override suspend fun collect(collector: FlowCollector<PinnoValidationResult>) {
        // Wrap the original collector, transforming each upstream value to a validation result
        val wrappedCollector = PinnoValidationCollector(collector)
        source.collect(wrappedCollector)
    }
}
