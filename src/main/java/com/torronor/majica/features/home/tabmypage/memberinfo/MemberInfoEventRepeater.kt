/*
 * Collects the event flow into a fresh MemberInfoEventCollector only while the owner's lifecycle
 * is at least the given state.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.memberinfo.MemberInfoValidationEvent
import kotlinx.coroutines.flow.Flow

internal class MemberInfoEventRepeater(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<MemberInfoValidationEvent>,
    private val fragment: MemberInfoFragment,
) {
    suspend fun collectEvents() {
        // Collection stops when the lifecycle drops below state and restarts on return. The call
        // suspends until the lifecycle is destroyed.
        owner.repeatOnLifecycle(state) { flow.collect(MemberInfoEventCollector(fragment)) }
    }
}
