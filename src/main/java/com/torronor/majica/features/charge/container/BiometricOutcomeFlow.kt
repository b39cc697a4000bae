/*
 * Narrows an untyped source flow to biometric outcomes; each collect call re-collects the source
 * through a BiometricOutcomeFilter that wraps the caller's collector.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricOutcomeFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(collector = BiometricOutcomeFilter(collector = collector))
    }
}
