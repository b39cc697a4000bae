/*
 * Narrows an upstream flow to external-connect actions by collecting it through the matching
 * filtering emitter.
 */
package com.torronor.majica.main.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandleExternalConnectInlinedFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HandleExternalConnectInlinedEmitter(collector))
    }
}
