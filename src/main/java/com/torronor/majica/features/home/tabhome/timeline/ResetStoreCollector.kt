/*
 * Converts each tab-home event into the shared ResetStore action.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

class ResetStoreCollector(
    private val collector: FlowCollector<TimelineAction.ResetStore>
) : FlowCollector<TabHomeEvent> {
    override suspend fun emit(value: TabHomeEvent) {
        // Only Retry events may arrive here; any other event makes this cast throw.
        val retry = value as TabHomeEvent.Retry
        collector.emit(TimelineAction.ResetStore.INSTANCE)
    }

}
