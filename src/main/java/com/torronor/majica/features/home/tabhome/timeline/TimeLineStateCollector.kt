/*
 * Applies store lookup results to the fragment. A success clears the pending destination and
 * selects the store in the tab home view model, and a failure clears it and shows an error dialog.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.tabhome.TabHomeEvent
import app.timeline2.StoreResult
import kotlinx.coroutines.flow.FlowCollector

class TimeLineStateCollector<T>(private val fragment: TimeLineFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a StoreResult throws ClassCastException, and any other StoreResult
        // case is ignored.
        value as StoreResult

        with(fragment) {
            if (value is StoreResult.Success) {
                mainViewModel.pendingDestinationId = null

                tabHomeViewModel.onEvent(
                    event = TabHomeEvent.StoreSelected(
                        store = value.store
                    )
                )

                // Cleared again after dispatch, so the field is null afterwards even if the event
                // handler set it.
                mainViewModel.pendingDestinationId = null
            } else if (value is StoreResult.Failure) {
                mainViewModel.pendingDestinationId = null

                showErrorDialog(message = value.error)

                mainViewModel.pendingDestinationId = null
            }
        }
    }
}
