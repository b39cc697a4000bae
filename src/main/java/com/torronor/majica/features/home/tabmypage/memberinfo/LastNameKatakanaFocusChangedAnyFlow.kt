package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only LastNameKatakanaFocusChanged events from the upstream flow.
class LastNameKatakanaFocusChangedAnyFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Exceptions from the downstream collector propagate out through upstream's collect.
        upstream.collect(LastNameKatakanaFocusChangedAnyFlowCollector(collector))
    }
}
