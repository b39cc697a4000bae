package com.torronor.majica.features.home.tabmypage.memberinfo

import action.MemberInfoEntryAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEntryAction.PrefectureFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class SetupFocusChangedActions3(
    val upstream: Flow<MemberInfoEntryAction>
) : Flow<MemberInfoEntryAction.PrefectureFocusChanged> {
    /**
     * Each collect call wraps the given collector in a new filtering collector and collects
     * upstream again from the start.
     */
    override suspend fun collect(collector: FlowCollector<MemberInfoEntryAction.PrefectureFocusChanged>) {
        upstream.collect(
            SetupFocusChangedActions3Collector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEntryAction.PrefectureFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class SetupFocusChangedActions3Collector<T>(
    val downstream: FlowCollector<MemberInfoEntryAction.PrefectureFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-matching actions and null are skipped without suspending. Matching ones are
        // smart-cast for downstream.
        if (value is MemberInfoEntryAction.PrefectureFocusChanged) {
            downstream.emit(value)
        }
    }
}
