package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is an address input event. */
class AddressInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and every other event type are dropped without reaching collector.
        if (value is MemberInfoEvent.AddressInput) {
            collector.emit(value)
        }
    }
}
