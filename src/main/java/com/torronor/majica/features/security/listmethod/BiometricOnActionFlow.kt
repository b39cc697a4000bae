/*
 * Filters an upstream flow so that collectors receive only SecurityState.Reset values, using a
 * fresh BiometricOnActionCollector on each collect.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricOnActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override tailrec suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = BiometricOnActionCollector(collector)
        )
    }
}
