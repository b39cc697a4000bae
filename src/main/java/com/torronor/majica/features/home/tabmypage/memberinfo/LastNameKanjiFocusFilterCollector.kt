package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is not set. */
@Suppress("FINAL_UPPER_BOUND")
internal class LastNameKanjiFocusFilterCollector<T: MemberInfoEvent.LastNameKanjiFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.LastNameKanjiFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Dropping a forced event costs no suspension. Emit only suspends when it forwards
        // downstream.
        if (!value.force) downstream.emit(value)
    }
}
