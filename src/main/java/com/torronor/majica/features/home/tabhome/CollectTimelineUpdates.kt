package com.torronor.majica.features.home.tabhome

import app.action.MainSingleEvent
import app.ext.findTabAt
import app.logging.AppLogger
import app.tabhome.TabHomeEvent
import com.torronor.majica.domain.model.timeline.TimelineTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Selects the timeline tab for each update and, when the update carries a store other
 * than the current one, switches to that store.
 */
suspend fun TabHomeFragment.collectTimelineUpdates(flow: Flow<MainSingleEvent.UpdateTimelineStore>) {
        // collectLatest cancels work still running for an older event when a newer one arrives.
        flow.collectLatest { event ->
            // Nothing to do without a valid store id unless a tab is still pending.
            if ((event.serialStoreId ?: -1) > 0 || mainViewModel.selectedTimelineTab != null) {
                // A pending tab takes priority over the event's tab. It is cleared right away, so
                // it is applied only once.
                val tab = mainViewModel.selectedTimelineTab ?: event.tab
                // The result is -1 when tab is not in VALUES.
                val position = TimelineTab.VALUES.indexOf(tab)
                mainViewModel.selectedTimelineTab = null

                val logger = AppLogger.Default
                logger.setTag(logTag)
                logger.log("MainSingleEvent.UpdateTimelineStore: info=$event, tabPos=$tab")
                binding.tabLayout.findTabAt(position)?.performClick()

                logger.setTag("[TIMELINE]")
                logger.log(
                    "TIMELINE>>>>> UpdateTimelineStore == " +
                            "position:${position}  info.serialStoreId:${event.serialStoreId}" +
                            " mainViewModel.getSelectedStoreId():${mainViewModel.getSelectedStoreId()}"
                )
                // A switch happens only for a valid id that differs from the current one. A
                // pending tab with no valid id only selects the tab.
                if (event.serialStoreId != mainViewModel.getSelectedStoreId() && (event.serialStoreId ?: -1) > 0) {
                    mainViewModel.setCurrentStoreId(event.serialStoreId!!)
                    homeViewModel.storeChanged = true
                    tabHomeViewModel.sendEvent(TabHomeEvent.ChangeStoreSerialId(event.serialStoreId!!, event.tab))
                }
            }
        }
    }
