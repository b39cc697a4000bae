/*
 * Turns a flow of raw events into a flow of email strings by wrapping each collector in
 * EmailChangedValueCollector.
 */
package com.torronor.majica.features.security.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailChangedValueFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EmailChangedValueCollector(collector))
    }
}
