/*
 * Narrows a stream of member info events to address focus changes, in their original order. The
 * Flow is cold: each collect call subscribes to upstream anew, and no values are buffered.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.AddressFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class AddressFocusChangedSelector(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.AddressFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.AddressFocusChanged>) {
        upstream.collect(
            AddressFocusChangedSelectorCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.AddressFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class AddressFocusChangedSelectorCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.AddressFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An is-check, not a cast, so other event types and null pass silently instead of
        // throwing.
        if (value is MemberInfoEvent.AddressFocusChanged) {
            downstream.emit(value)
        }
    }
}
