/*
 * Narrows member info events to gender focus changes; GenderFocusChangedNullableFlow reuses the
 * collector below over an untyped flow. Each collect subscribes upstream again with a fresh
 * collector and no buffering.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.GenderFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class GenderFocusChangedSelector(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.GenderFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.GenderFocusChanged>) {
        upstream.collect(
            GenderFocusChangedSelectorCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.GenderFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class GenderFocusChangedSelectorCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.GenderFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A failed is-check simply returns, so null and other event types never reach the
        // downstream.
        if (value is MemberInfoEvent.GenderFocusChanged) {
            downstream.emit(value)
        }
    }
}
