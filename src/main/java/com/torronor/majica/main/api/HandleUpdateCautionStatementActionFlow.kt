/*
 * Wraps an upstream flow so that collecting it routes every upstream value through a
 * HandleUpdateCautionStatementActionCollector, which is built around the downstream collector.
 */
package com.torronor.majica.main.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleUpdateCautionStatementActionFlow(
    @JvmField val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HandleUpdateCautionStatementActionCollector(collector))
    }
}
