/*
 * Applies ActionFilterCollector lazily: each collect call wraps the caller's collector, so nothing
 * is filtered until collected.
 */
package com.torronor.majica.features.security.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionFilterCollector(collector))
    }
}
