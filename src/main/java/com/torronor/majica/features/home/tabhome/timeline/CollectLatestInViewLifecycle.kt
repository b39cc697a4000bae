/*
 * Feeds every timeline action from the flow into the fragment's processAction, either only while
 * the owner is at least in state or for as long as the calling coroutine runs.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectLatestInViewLifecycle(
    private val collectWhenStarted: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<TimelineAction>,
    private val fragment: TimeLineFragment
) {
    suspend fun invoke() {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                // collectLatest cancels an unfinished processAction when a newer action arrives.
                flow.collectLatest { fragment.processAction(it) }
            }
        } else {
            flow.collectLatest { fragment.processAction(it) }
        }
    }
}
