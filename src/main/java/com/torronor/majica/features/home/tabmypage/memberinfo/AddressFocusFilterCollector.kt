package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events whose force flag is not set.
internal class AddressFocusFilterCollector(
    private val downstream: FlowCollector<MemberInfoEvent.AddressFocusChanged>
) : FlowCollector<MemberInfoEvent.AddressFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.AddressFocusChanged) {
        // Only the force flag decides; the focus state itself is not checked here.
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
