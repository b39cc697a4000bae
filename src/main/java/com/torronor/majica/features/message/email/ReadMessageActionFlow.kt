/*
 * Wraps an upstream flow so collectors receive only its EmailAction.ReadMessage values, filtered
 * by ReadMessageActionCollector.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadMessageActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReadMessageActionCollector<Any?>(collector))
    }
}
