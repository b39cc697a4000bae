package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a first name input event. */
class FirstNameInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that do not match are skipped silently, so an empty result raises no error.
        if (value is MemberInfoEvent.FirstNameInput) {
            collector.emit(value)
        }
    }
}
