/*
 * Wraps an upstream flow so each collect runs through PhoneFocusChangedFirstCollector, delivering
 * only PhoneFocusChanged events to the caller's collector.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneFocusChangedFirstFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            PhoneFocusChangedFirstCollector(collector)
        )
    }
}
