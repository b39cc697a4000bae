/*
 * Reacts to ChangeStoreUsual events by applying the event's store to the main view model and
 * marking the home view model for a refresh. The run method either collects inside
 * lifecycleOwner.repeatOnLifecycle through TimelineRefreshCollect, restarting each time the
 * lifecycle reaches minActiveState, or attaches the private collector directly for the life of the
 * calling coroutine. Both collectors use the fragment's view models and do the same two steps.
 */
package com.torronor.majica.features.home

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleTimelineRefreshCollect(
    private val repeatOnLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Event2.ChangeStoreUsual>,
    private val fragment: HomeFragment,
) {

    // Collects only while the lifecycle is at least minActiveState, or for as long as the caller runs.
    suspend fun run() {
        if (repeatOnLifecycle) {
            // A fresh TimelineRefreshCollect and collector are built on every restart, so no
            // collector instance is reused across lifecycle cycles.
            lifecycleOwner.repeatOnLifecycle (minActiveState) {
                TimelineRefreshCollect(
                    flow = flow,
                    fragment = fragment
                ).run()
            }
        } else {
            // Without the lifecycle wrapper, events are also handled while the owner is below
            // minActiveState.
            flow.collect(LifecycleTimelineRefreshCollector<Any>(fragment))
        }
    }

    class TimelineRefreshCollect(
        private val flow: Flow<Event2.ChangeStoreUsual>,
        private val fragment: HomeFragment,
    ) {

        suspend fun run() {
            flow.collect(TimelineRefreshCollector<Any>(fragment))
        }

        class TimelineRefreshCollector<T>(
            private val fragment: HomeFragment
        ) : FlowCollector<Event2.ChangeStoreUsual> {
            override suspend fun emit(value: Event2.ChangeStoreUsual) {
                with(fragment) {
                    mainViewModel.setStore(value.store)
                    // Only a flag is set here, after setStore has been called; this collector does
                    // not start any refresh itself.
                    homeViewModel.isRefreshRequested = true
                }
            }
        }
    }

    private class LifecycleTimelineRefreshCollector<T>(
        private val fragment: HomeFragment
    ) : FlowCollector<Event2.ChangeStoreUsual> {
        override suspend fun emit(value: Event2.ChangeStoreUsual) {
            with(fragment) {
                mainViewModel.setStore(value.store)
                homeViewModel.isRefreshRequested = true
            }
        }
    }
}
