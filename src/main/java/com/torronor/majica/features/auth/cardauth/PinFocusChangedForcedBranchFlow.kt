/*
 * Narrows an untyped upstream to its pin focus events by collecting through
 * PinFocusChangedForcedBranchCollector on each collect.
 */
package com.torronor.majica.features.auth.cardauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinFocusChangedForcedBranchFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PinFocusChangedForcedBranchCollector(collector))
    }
}
