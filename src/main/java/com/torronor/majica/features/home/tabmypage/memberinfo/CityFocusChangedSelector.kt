/*
 * Picks city focus changes out of the member info event stream and hands them on in order; other
 * events are skipped. Collection is cold and unbuffered, so the upstream runs once per collect
 * call.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.CityFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class CityFocusChangedSelector(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.CityFocusChanged>) {
        upstream.collect(
            CityFocusChangedSelectorCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.CityFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class CityFocusChangedSelectorCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.CityFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A smart-cast check: non-matching values, null included, are ignored rather than failing.
        if (value is MemberInfoEvent.CityFocusChanged) {
            downstream.emit(value)
        }
    }
}
