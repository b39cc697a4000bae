/*
 * Casts each element of an untyped source flow to Event2 through MainViewModelEventFlowCollector,
 * so collection fails at the first non-event element.
 */
package com.torronor.majica.main.api

import app.action.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelEventFlow(private val source: Flow<Any?>) : Flow<Event2> {

    override suspend fun collect(collector: FlowCollector<Event2>) {
        source.collect(MainViewModelEventFlowCollector(collector))
    }
}
