/*
 * Turns each tab-home event into a ChangeStoreSerialId action with the event's store serial id and
 * tab and a flag for a selected store.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TimelineTabCollector(
    private val collector: FlowCollector<TimelineAction.ChangeStoreSerialId>,
    private val fragment: TimeLineFragment
) : FlowCollector<TabHomeEvent> {
    override suspend fun emit(value: TabHomeEvent) {
        var isStoreSelected = false
        // Any event other than ChangeStoreSerialId makes this cast throw.
        val changeStoreSerialId = value as TabHomeEvent.ChangeStoreSerialId
        Timber.tag("[TIMELINE]")
        Timber.d("TIMELINE>>>>> serialStoreIdFlowByTimelineTab serialStoreId:" + changeStoreSerialId.storeSerialId)
        // True just when selectedStoreId is non-null, whatever its value.
        fragment.mainViewModel.selectedStoreId?.let {
            isStoreSelected = true
        }
        collector.emit(TimelineAction.ChangeStoreSerialId(changeStoreSerialId.storeSerialId,changeStoreSerialId.tab,isStoreSelected))
    }

}
