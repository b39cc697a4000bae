/*
 * Applies store lookup results to the fragment. A success clears the pending destination and
 * reports the store to the tab home view model, and a failure clears it and shows an error dialog.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.StoreResult
import kotlinx.coroutines.flow.FlowCollector

class TimeLineNestedStateCollector<T>(private val fragment: TimeLineFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a StoreResult throws ClassCastException, and a result that is
        // neither Success nor Failure changes nothing.
        value as StoreResult

        with(fragment) {
            if (value is StoreResult.Success) {
                mainViewModel.pendingDestinationId = null

                tabHomeViewModel.onEvent(
                    event = TabHomeEvent.StoreSelected(
                        store = value.store
                    )
                )

                // Cleared again after the event, so it ends null even if onEvent assigned it.
                mainViewModel.pendingDestinationId = null
            } else if (value is StoreResult.Failure) {
                mainViewModel.pendingDestinationId = null
                showErrorDialog(message = value.error)
                mainViewModel.pendingDestinationId = null
            }
        }
    }
}
