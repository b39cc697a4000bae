/*
 * Maps tab-home events to ResetStore actions by starting a new upstream collection through a
 * ResetStoreCollector on each collect; upstream must carry only Retry events or that cast throws.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetStoreMapper(
    private val upstream: Flow<TabHomeEvent>
) : Flow<TimelineAction.ResetStore> {
    override suspend fun collect(collector: FlowCollector<TimelineAction.ResetStore>) {

        upstream.collect(
            ResetStoreCollector(
                collector
            )
        )
    }

}
