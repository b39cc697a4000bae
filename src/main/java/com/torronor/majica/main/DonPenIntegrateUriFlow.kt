/*
 * Maps an untyped event flow to nullable Uris by collecting upstream through a
 * DonPenIntegrateUriCollector wrapping the downstream collector.
 */
package com.torronor.majica.main

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DonPenIntegrateUriFlow(private val upstream: Flow<Any?>) : Flow<Uri?> {
    override suspend fun collect(collector: FlowCollector<Uri?>) {
        upstream.collect(DonPenIntegrateUriCollector(collector))
    }
}
