package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events whose force flag is not set.
internal class PostCodeFocusFilterCollector(
    private val downstream: FlowCollector<MemberInfoEvent.PostCodeFocusChanged>
) : FlowCollector<MemberInfoEvent.PostCodeFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.PostCodeFocusChanged) {
        // Forced events never reach downstream; the others pass through unchanged and in order.
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
