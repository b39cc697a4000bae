package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is not set. */
@Suppress("FINAL_UPPER_BOUND")
internal class GenderFocusFilterCollector<T: MemberInfoEvent.GenderFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.GenderFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A forced gender focus event ends here. Only unforced ones suspend on the downstream
        // emit.
        if (!value.force) downstream.emit(value)
    }
}
