/*
 * Narrows member info events to prefecture focus events: collect wraps the caller's collector in
 * the copy collector below and hands that to the upstream.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.PrefectureFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class PrefectureFocusChangedSelectorCopy(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.PrefectureFocusChanged>) {
        upstream.collect(
            PrefectureFocusChangedSelectorCopyCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.PrefectureFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class PrefectureFocusChangedSelectorCopyCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.PrefectureFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is check smart-casts value to the downstream's type although the collector accepts
        // any T; force is not read here, so forced events pass as well.
        if (value is MemberInfoEvent.PrefectureFocusChanged) {
            downstream.emit(value)
        }
    }
}
