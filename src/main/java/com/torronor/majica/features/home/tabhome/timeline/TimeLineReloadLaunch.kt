/*
 * Listens for ListEvent values and, on each SlideBannerLoaded, clears the main view model's cache,
 * selects the event's store, logs the last fetch time and reloads the timeline from its first
 * page. With repeatOnLifecycle true, collection restarts each time the owner reaches the given
 * state and stops when the owner falls below it. Otherwise it runs as long as the calling
 * coroutine does.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.tabhome.TabHomeEvent
import app.timeline2.ListEvent
import logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun TimeLineReloadLaunch(
  repeatOnLifecycle: Boolean,
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<ListEvent>,
  fragment: TimeLineFragment
) {
  if (repeatOnLifecycle) {
    owner.repeatOnLifecycle(state) {
      flow.collect(object : FlowCollector<ListEvent> {
        override suspend fun emit(event: ListEvent) {
          if (event is ListEvent.SlideBannerLoaded){

            // Other event types are ignored. The cache clear and the page reset both run before
            // updateTimeline, which comes last.
            fragment.mainViewModel.cache = null
            fragment.tabHomeViewModel.dispatch(TabHomeEvent.StoreSelected(event.store))
            fragment.timelineViewModel
            Logger2.tag("[TIMELINE]")
            Logger2.d("TIMELINE reload>>>>>>>>>>initTimeCache  " + fragment.timelineViewModel.lastFetchTime)
            fragment.resetToFirstPage()
            fragment.updateTimeline()

          }

        }
      })
    }
  } else {
    flow.collect(object : FlowCollector<ListEvent> {
      override suspend fun emit(event: ListEvent) {
        if (event is ListEvent.SlideBannerLoaded){

          fragment.mainViewModel.cache = null
          fragment.tabHomeViewModel.dispatch(TabHomeEvent.StoreSelected(event.store))
          fragment.timelineViewModel
          Logger2.tag("[TIMELINE]")
          Logger2.d("TIMELINE reload>>>>>>>>>>initTimeCache  " + fragment.timelineViewModel.lastFetchTime)
          fragment.resetToFirstPage()
          fragment.updateTimeline()

        }

      }
    })
  }
}
