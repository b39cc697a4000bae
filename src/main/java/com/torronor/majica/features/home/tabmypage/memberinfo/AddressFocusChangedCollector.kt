/*
 * Drops address focus events inside an upstream collect; a dropped event returns at once without
 * suspending.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is set. */
@Suppress("FINAL_UPPER_BOUND")
internal class AddressFocusChangedCollector<T: MemberInfoEvent.AddressFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.AddressFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitting here suspends the upstream until the downstream returns.
        if (value.force) downstream.emit(value)
    }
}
