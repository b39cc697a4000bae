/*
 * For each ToggleLoadAction, sends a NavigateEvent on the view model's action channel and then
 * emits Unit downstream.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.FlowCollector
import talbelia.NavigateEvent
import talbelia.TalbeLiaAction

class ToggleLoadNavigateCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: TalbeLiaViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as TalbeLiaAction.ToggleLoadAction
        // Unit goes downstream only after send returns; any other value type throws at the cast
        // before anything is sent.
        viewModel.actionChannel.send(NavigateEvent.INSTANCE)
        downstream.emit(Unit)
    }
}
