package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [app.home.misc.SnsUpdateState.UpdateStateRegister] items of the source flow.
 */
class RegisterActionFlow(private val source: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect wraps this collector in the register filter before subscribing.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(RegisterActionFlowCollector(collector))
    }
}
