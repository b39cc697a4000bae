/*
 * Collects timeline-store update events for the tab home fragment and, for each one, selects the
 * matching tab and may switch the store. collectLatest cancels a running handler when a newer
 * event arrives. The handler reads the pending selectedTimelineTab on the main view model and then
 * clears it, so that tab is used once.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import app.tabhome.TabHomeEvent
import logging.Logger2
import com.torronor.majica.domain.model.timeline.TimelineTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TabHomeFragment.collectLatestInViewLifecycle(
    flow: Flow<Event2.UpdateTimelineStore>,
    restartOnLifecycle: Boolean,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State
) {
    // When true, collection stops below minState and starts again each time the owner reaches it;
    // otherwise it runs until the caller's scope ends.
    if (restartOnLifecycle) {
        lifecycleOwner.repeatOnLifecycle(minState) {
            flow.collectLatest { storeInfo ->
                handleUpdateTimelineStore(storeInfo)
            }
        }
    } else {
        flow.collectLatest { storeInfo ->
            handleUpdateTimelineStore(storeInfo)
        }
    }
}

private suspend fun TabHomeFragment.handleUpdateTimelineStore(storeInfo: Event2.UpdateTimelineStore) {
    // Example: a null serialStoreId becomes -1, so with no pending tab the event is ignored; a
    // pending tab alone is enough to continue.
    if ((storeInfo.serialStoreId ?: -1) <= 0 && mainViewModel.selectedTimelineTab == null) {
        return
    }
    val tab = mainViewModel.selectedTimelineTab ?: storeInfo.tab
    val position = TimelineTab.VALUES.indexOf(tab)
    // Cleared after reading, so a later event falls back to its own tab.
    mainViewModel.selectedTimelineTab = null

    Logger2.setTag(TAG)
    Logger2.debug(
        "MainSingleEvent.UpdateTimelineStore: info=$storeInfo, tabPos=$tab"
    )
    // After the tabs' first layout: on a home just made, an earlier click leaves no timeline page resumed.
    binding.tabLayout.post { binding.tabLayout.getTabAt(position)?.view?.performClick() }

    Logger2.setTag("[TIMELINE]")
    val serialIds = storeInfo.serialStoreId
    val currentId = mainViewModel.getSelectedStoreId()
    Logger2.debug(
        "TIMELINE>>>>> UpdateTimelineStore == position:$position  info.serialStoreId:$serialIds mainViewModel.getCurrentStoreId():$currentId"
    )
    // Reselect only for a valid id that differs from the current one. The dispatch carries the
    // event's tab, not the pending one.
    if (
        (serialIds != mainViewModel.getSelectedStoreId()) && serialIds != null && serialIds > 0
    ) {
        mainViewModel.setStoreId(serialIds)
        homeViewModel.isRefreshing = true
        tabHomeViewModel.dispatch(
            TabHomeEvent.ChangeStoreSerialId(
                serialIds,
                storeInfo.tab
            )
        )
    }
}
