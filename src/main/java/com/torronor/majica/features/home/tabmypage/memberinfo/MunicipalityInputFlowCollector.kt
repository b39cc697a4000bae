package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a municipality input event. */
class MunicipalityInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The check runs on the value's runtime class, so the generic T places no limit.
        if (value is MemberInfoEvent.MunicipalityInput) {
            collector.emit(value)
        }
    }
}
