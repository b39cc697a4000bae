/*
 * Collects SNS update request events only while the owner is at least in the given lifecycle
 * state, restarting collection each time it re-enters that state.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectInViewLifecycle(fragment: LinkInformationFragment, state: Lifecycle.State, flow: Flow<Event2.SnsUpdateRequested>) {
    repeatOnLifecycle(state) {
        flow.collect(FragmentStateCollector(fragment))
    }
}
