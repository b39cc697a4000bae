/*
 * Lazy flow that routes upstream values through PinChangedCollector on each collect, leaving only
 * PIN change events.
 */
package com.torronor.majica.features.auth.cardauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinChangedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PinChangedCollector(collector))
    }
}
