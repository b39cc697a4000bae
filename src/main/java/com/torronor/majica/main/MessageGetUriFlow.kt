/*
 * Maps an untyped event flow to non-null Uris by collecting upstream through a
 * MessageGetUriCollector wrapping the downstream collector.
 */
package com.torronor.majica.main

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageGetUriFlow(private val upstream: Flow<Any?>) : Flow<Uri> {
    override suspend fun collect(collector: FlowCollector<Uri>) {
        upstream.collect(MessageGetUriCollector(collector))
    }
}
