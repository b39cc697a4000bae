package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only LastNameKatakanaFocusChanged events from the upstream flow.
class LastNameKatakanaFocusChangedAnyFlowCopy(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Cancelling this collection also cancels collection of the upstream flow.
        upstream.collect(LastNameKatakanaFocusChangedAnyFlowCopyCollector(collector))
    }
}
