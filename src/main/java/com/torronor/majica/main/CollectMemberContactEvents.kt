/*
 * Sends member-contact navigation events from this flow to an EventCollector for the activity.
 * Collection is either tied to the owner's lifecycle or runs until the calling coroutine ends.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Event2.NavigateMemberContactScreen>.collectMemberContactEvents(
    lifecycleAware: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    activity: BaseMainActivity
) {

    if (lifecycleAware) {
        // Collects only while the owner is at least in the given state.
        owner.repeatOnLifecycle(state) { this@collectMemberContactEvents.collect(EventCollector(activity)) }
    } else {
        // Collection goes on until the flow completes or the caller's coroutine is cancelled.
        this@collectMemberContactEvents.collect(EventCollector(activity))
    }
}
