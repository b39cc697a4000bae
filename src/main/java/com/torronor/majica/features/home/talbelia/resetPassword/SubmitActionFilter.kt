/*
 * Narrows an untyped flow to its NoOpAction items by routing each collect through a
 * SubmitActionCollector; items stay typed Any?.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return upstream.collect(SubmitActionCollector(collector))
    }
}
