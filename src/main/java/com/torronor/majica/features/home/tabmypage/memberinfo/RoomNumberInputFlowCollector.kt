package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a room number input event. */
class RoomNumberInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.RoomNumberInput) {
            // The same instance is forwarded unchanged; no copy or conversion is made here.
            collector.emit(value)
        }
    }
}
