/*
 * Forwards only TextChanged events, unchanged, to the wrapped downstream collector; ActionFlow
 * places one around each collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

class ActionFlowCollector(private val downstream: FlowCollector<MemberInfoEvent>):
    FlowCollector<MemberInfoEvent> {

    /**
     * Passes on only [MemberInfoEvent.TextChanged] events.
     */
    override suspend fun emit(value: MemberInfoEvent) {
        // Other events are dropped here and never reach downstream.
        if (value is MemberInfoEvent.TextChanged) downstream.emit(value)
    }
}
