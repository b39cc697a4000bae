/*
 * Flow that extracts PIN strings by collecting upstream through PinValueCollector, running in the
 * collector's coroutine without buffering.
 */
package com.torronor.majica.features.auth.cardauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinValueFlow(
    private val upstream: Flow<Any?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PinValueCollector(collector))
    }
}
