package com.torronor.majica.features.home.tabmypage.memberinfo

import action.MemberInfoEntryAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEntryAction.AddressFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class SetupFocusChangedActions18(
    val upstream: Flow<MemberInfoEntryAction>
) : Flow<MemberInfoEntryAction.AddressFocusChanged> {
    /**
     * Nothing is read from upstream until collect is called, and each call collects upstream
     * again.
     */
    override suspend fun collect(collector: FlowCollector<MemberInfoEntryAction.AddressFocusChanged>) {
        upstream.collect(
            SetupFocusChangedActions18Collector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEntryAction.AddressFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class SetupFocusChangedActions18Collector<T>(
    val downstream: FlowCollector<MemberInfoEntryAction.AddressFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is smart-cast to AddressFocusChanged here. While downstream is suspended,
        // upstream is held up until it returns.
        if (value is MemberInfoEntryAction.AddressFocusChanged) {
            downstream.emit(value)
        }
    }
}
