/*
 * Same filtering as AddressFocusChangedSelector, with its own collector type: each collect
 * subscribes to upstream again, and address focus events reach the downstream in upstream order.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 에서 [MemberInfoEvent.AddressFocusChanged] 액션만 걸러서 내보내는 [Flow]
 */
class AddressFocusChangedSelectorCopy(
    val upstream: Flow<MemberInfoEvent>
) : Flow<MemberInfoEvent.AddressFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.AddressFocusChanged>) {
        upstream.collect(
            AddressFocusChangedSelectorCopyCollector(
                downstream = collector
            )
        )
    }
}

/**
 * [MemberInfoEvent.AddressFocusChanged] 인 값만 [downstream] 으로 넘기는 collector
 */
class AddressFocusChangedSelectorCopyCollector<T>(
    val downstream: FlowCollector<MemberInfoEvent.AddressFocusChanged>
) : FlowCollector<T> {
    /**
     * T is unconstrained, so the collector fits upstream flows of any element type.
     */
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.AddressFocusChanged) {
            // Downstream exceptions propagate out through the upstream collect, ending that
            // collection.
            downstream.emit(value)
        }
    }
}
