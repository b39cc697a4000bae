package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a post code input event. */
class PostCodeInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, null included, is dropped, and emit returns at once without reaching
        // collector.
        if (value is MemberInfoEvent.PostCodeInput) {
            collector.emit(value)
        }
    }
}
