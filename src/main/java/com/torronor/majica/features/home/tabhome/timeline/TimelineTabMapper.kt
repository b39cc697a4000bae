/*
 * Maps tab-home events to ChangeStoreSerialId actions by starting a new upstream collection
 * through a TimelineTabCollector on each collect; upstream must carry only ChangeStoreSerialId
 * events or that collector's cast throws.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineTabMapper(
    private val upstream: Flow<TabHomeEvent>,
    private val fragment: TimeLineFragment
) : Flow<TimelineAction.ChangeStoreSerialId> {
    override suspend fun collect(collector: FlowCollector<TimelineAction.ChangeStoreSerialId>) {

        upstream.collect(
            TimelineTabCollector(
                collector,
                fragment
            )
        )
    }

}
