package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only FirstNameKatakanaFocusChanged events from the upstream flow.
class FirstNameKatakanaFocusChangedAnyFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Upstream is collected anew on every collect call; nothing is cached.
        upstream.collect(FirstNameKatakanaFocusChangedAnyFlowCollector(collector))
    }
}
