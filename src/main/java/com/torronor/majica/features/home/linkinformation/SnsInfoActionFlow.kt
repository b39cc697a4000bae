/*
 * Turns an untyped source flow into a SnsUpdateState flow by collecting it through
 * SnsInfoActionCollector.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.SnsUpdateState

class SnsInfoActionFlow(
    private val source: Flow<Any?>,
) : Flow<SnsUpdateState> {
    /**
     * Each collect starts a fresh collection of the source.
     */
    override suspend fun collect(
        collector: FlowCollector<SnsUpdateState>,
    ) = source.collect(
        SnsInfoActionCollector(collector)
    )
}
