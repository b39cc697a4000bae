package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is not set. */
@Suppress("FINAL_UPPER_BOUND")
internal class PrefectureFocusFilterCollector<T: MemberInfoEvent.PrefectureFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.PrefectureFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forced prefecture events are swallowed, not buffered. Downstream sees unforced ones in
        // upstream order.
        if (!value.force) downstream.emit(value)
    }
}
