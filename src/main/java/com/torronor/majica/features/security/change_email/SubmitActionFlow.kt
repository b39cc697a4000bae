/*
 * Filters an untyped upstream flow down to its SubmitEvent values, but the output is still typed
 * as Any?.
 */
package com.torronor.majica.features.security.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SubmitActionCollector(downstream = collector))
    }
}
