/*
 * Works like CityFocusChangedSelector: every collect call starts upstream again and forwards city
 * focus changes alone, one by one, as they arrive.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.CityFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class CityFocusChangedSelectorCopy(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.CityFocusChanged>) {
        upstream.collect(
            CityFocusChangedSelectorCopyCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.CityFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class CityFocusChangedSelectorCopyCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.CityFocusChanged>
) : FlowCollector<T> {
    /**
     * Generic in T so it can sit under an upstream of any element type; the type test decides what
     * passes.
     */
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.CityFocusChanged) {
            // Suspends until downstream has taken the event.
            downstream.emit(value)
        }
    }
}
