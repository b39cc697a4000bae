package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is not set. */
@Suppress("FINAL_UPPER_BOUND")
internal class FirstNameKanjiFocusFilterCollector<T: MemberInfoEvent.FirstNameKanjiFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.FirstNameKanjiFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only events with force false get through. Exceptions from the downstream emit propagate
        // back out to upstream.
        if (!value.force) downstream.emit(value)
    }
}
