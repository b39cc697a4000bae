/*
 * On each store serial id change, resets the fragment to its first page and empties its banner
 * list before passing the change on; collectStoreSerialIdChanges drives it.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.action.Event2
import app.timeline2.TimelineAction.ChangeStoreSerialId
import kotlinx.coroutines.flow.FlowCollector

internal class NestedStoreSerialIdChangeCollector(private val fragment: TimeLineFragment) : FlowCollector<ChangeStoreSerialId> {
    override suspend fun emit(value: ChangeStoreSerialId) {
        fragment.resetToFirstPage()

        fragment.bannerUiItemAdapter.submitList(null)
        fragment.bannerUiItemAdapter.notifyDataSetChanged()

        // The main view model gets this event before the timeline view model receives the change.
        fragment.mainViewModel.send(Event2.MarkerI.INSTANCE)
        fragment.timelineViewModel.dispatch(value)

    }
}
