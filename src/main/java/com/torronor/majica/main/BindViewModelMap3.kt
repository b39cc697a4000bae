/*
 * Adapts an untyped upstream flow into a flow of Success-wrapped Uris; each collect call starts a
 * fresh upstream collection through a BindViewModelMap3Collector.
 */
package com.torronor.majica.main

import android.net.Uri
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMap3(private val upstream: Flow<Any?>) : Flow<Success<out Uri>> {
    override suspend fun collect(collector: FlowCollector<Success<out Uri>>) {
        upstream.collect(BindViewModelMap3Collector(collector))
    }
}
