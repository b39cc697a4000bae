package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a last name input event. */
class LastNameInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.LastNameInput) {
            // Emitting suspends until downstream is done with this value, before source may emit
            // again.
            collector.emit(value)
        }
    }
}
