package com.torronor.majica.features.home.tabmypage.memberinfo

import action.MemberInfoEntryAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEntryAction.GenderFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class SetupFocusChangedActions2(
    val upstream: Flow<MemberInfoEntryAction>
) : Flow<MemberInfoEntryAction.GenderFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEntryAction.GenderFocusChanged>) {
        upstream.collect(
            SetupFocusChangedActions2Collector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEntryAction.GenderFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class SetupFocusChangedActions2Collector<T>(
    val downstream: FlowCollector<MemberInfoEntryAction.GenderFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only GenderFocusChanged passes. Other actions and null are dropped, so downstream may
        // see nothing while upstream keeps emitting.
        if (value is MemberInfoEntryAction.GenderFocusChanged) {
            // Emitted in the same coroutine as collect, as Flow's context-preservation rule
            // requires. An exception here also ends the upstream collection.
            downstream.emit(value)
        }
    }
}
