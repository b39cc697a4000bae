/*
 * Flow that collects upstream through a ClearAmountCollector, so its collectors receive only the
 * AuthResult.Dismissed values from upstream.
 */
package com.torronor.majica.features.charge.container

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClearAmountFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ClearAmountCollector(collector))
    }
}
