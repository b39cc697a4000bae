/*
 * On every loading action, asks the fragment view model to lock the drawer and records a locked
 * action in the analytics payload.
 */
package com.torronor.majica.features.security.listmethod

import action.Action
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val fragment: SecurityFragment) :
    FlowCollector<Action.Loading> {
    override suspend fun emit(loadingStateToBeProcessed: Action.Loading) =
        loadingStateToBeProcessed.run {
            fragment.fragmentViewModel.isDrawerLocked(true)
            fragment.analyticsPayload.update(Action.Locked)
        }
}
