package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events whose force flag is not set.
internal class LastNameKatakanaFocusFilterCollector(
    private val downstream: FlowCollector<MemberInfoEvent.LastNameKatakanaFocusChanged>
) : FlowCollector<MemberInfoEvent.LastNameKatakanaFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.LastNameKatakanaFocusChanged) {
        // Events with force set are dropped silently; emit suspends while downstream handles the
        // rest.
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
