/*
 * Casts every value to Event2 and forwards it; null or other values throw rather than being
 * skipped.
 */
package com.torronor.majica.main.api

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelEventFlowCollector(
    private val collector: FlowCollector<Event2>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value as Event2)
    }
}
