/*
 * Copies the screen id of each tab-change event from a flow into the home view model's screen
 * name, either tied to the owner's lifecycle state or for as long as the calling coroutine runs.
 */
package com.torronor.majica.features.home

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects the flow in the fragment-view lifecycle, optionally repeating on [state]. */
private class MovePageToHomeCollectInViewLifecycle(
    private val useLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val fragment: HomeFragment,
) {
    suspend fun collect() {
        if (useLifecycle) {
            // Collection starts each time the owner reaches state, is cancelled when it drops
            // below, and this call returns only when the owner is destroyed.
            owner.repeatOnLifecycle(state) {
                // Every event must be an Event2.ChangeTabSelected; any other type makes the cast
                // throw and ends collection.
                flow.collect { event -> fragment.homeViewModel.screenName = (event as Event2.ChangeTabSelected).screenId }
            }
        } else {
            flow.collect { event -> fragment.homeViewModel.screenName = (event as Event2.ChangeTabSelected).screenId }
        }
    }
}
