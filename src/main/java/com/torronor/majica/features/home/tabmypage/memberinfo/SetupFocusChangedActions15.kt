package com.torronor.majica.features.home.tabmypage.memberinfo

import action.MemberInfoEntryAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEntryAction.CityFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class SetupFocusChangedActions15(
    val upstream: Flow<MemberInfoEntryAction>
) : Flow<MemberInfoEntryAction.CityFocusChanged> {
    /**
     * Each call collects upstream again from the start with a new collector, so separate
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<MemberInfoEntryAction.CityFocusChanged>) {
        upstream.collect(
            SetupFocusChangedActions15Collector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEntryAction.CityFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class SetupFocusChangedActions15Collector<T>(
    val downstream: FlowCollector<MemberInfoEntryAction.CityFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other actions and null fail the is check and are dropped without suspending. The check
        // also smart-casts value for downstream.
        if (value is MemberInfoEntryAction.CityFocusChanged) {
            // Runs in the caller's coroutine and suspends until downstream returns, so upstream
            // waits too. An exception from downstream ends upstream.collect.
            downstream.emit(value)
        }
    }
}
