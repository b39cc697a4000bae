package com.torronor.majica.features.home.tabmypage.memberinfo

import action.MemberInfoEntryAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEntryAction.CityFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class SetupFocusChangedActions16(
    val upstream: Flow<MemberInfoEntryAction>
) : Flow<MemberInfoEntryAction.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEntryAction.CityFocusChanged>) {
        upstream.collect(
            SetupFocusChangedActions16Collector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEntryAction.CityFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class SetupFocusChangedActions16Collector<T>(
    val downstream: FlowCollector<MemberInfoEntryAction.CityFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type, including null, are skipped.
        if (value is MemberInfoEntryAction.CityFocusChanged) {
            downstream.emit(value)
        }
    }
}
