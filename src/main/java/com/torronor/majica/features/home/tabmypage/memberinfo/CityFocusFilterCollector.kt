package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events whose force flag is not set.
internal class CityFocusFilterCollector(
    private val downstream: FlowCollector<MemberInfoEvent.CityFocusChanged>
) : FlowCollector<MemberInfoEvent.CityFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.CityFocusChanged) {
        // A forced event causes no downstream emit at all, not even a substitute event.
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
