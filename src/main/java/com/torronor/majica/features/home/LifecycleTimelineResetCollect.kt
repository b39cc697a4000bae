/*
 * Resets the home timeline whenever a ResetTimeline event is collected, by sending three
 * dispatches through the fragment's view models. The run method chooses between two ways to
 * collect. One collects inside lifecycleOwner.repeatOnLifecycle, where TimelineResetCollect is
 * rebuilt and run again each time the lifecycle reaches minActiveState and cancelled when it drops
 * below. The other collects straight into the private collector until the calling coroutine ends.
 * Both collectors send the same dispatches in the same order.
 */
package com.torronor.majica.features.home

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.domain.model.timeline.TimelineTab
import app.home.navigation.StoreSelection
import app.home.navigation.StoreSelectionFromTimeline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleTimelineResetCollect(
    private val repeatOnLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Event2.ResetTimeline>,
    private val fragment: HomeFragment
) {

    // Collects only while the lifecycle is at least minActiveState, or for as long as the caller runs.
    suspend fun run() {
        if (repeatOnLifecycle) {
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                TimelineResetCollect(
                    flow = flow,
                    fragment = fragment
                ).run()
            }
        } else {
            // Without the lifecycle wrapper, reset events are also handled while the owner is
            // below minActiveState.
            flow.collect(LifecycleTimelineResetCollector<Unit>(fragment))
        }
    }

    class TimelineResetCollect(
        private val flow: Flow<Event2.ResetTimeline>,
        private val fragment: HomeFragment,
    ) {

        suspend fun run() {
            flow.collect(TimelineResetCollector<Unit>(fragment))
        }

        class TimelineResetCollector<T>(
            private val fragment: HomeFragment
        ) : FlowCollector<Event2.ResetTimeline> {
            override suspend fun emit(value: Event2.ResetTimeline) {
                with(fragment) {
                    // The home view model first gets a timeline store selection of null and a
                    // default StoreSelection. The main view model then gets UpdateTimelineStore
                    // with the ALL tab and a null store. Every reset event sends all three.
                    homeViewModel.dispatch(StoreSelectionFromTimeline(null))
                    homeViewModel.dispatch(StoreSelection())
                    mainViewModel.dispatch(Event2.UpdateTimelineStore(TimelineTab.ALL, null))
                }
            }
        }
    }

    private class LifecycleTimelineResetCollector<T>(
        private val fragment: HomeFragment
    ) : FlowCollector<Event2.ResetTimeline> {
        override suspend fun emit(value: Event2.ResetTimeline) {
            with(fragment) {
                homeViewModel.dispatch(StoreSelectionFromTimeline(null))
                homeViewModel.dispatch(StoreSelection())
                mainViewModel.dispatch(Event2.UpdateTimelineStore(TimelineTab.ALL, null))
            }
        }
    }
}
