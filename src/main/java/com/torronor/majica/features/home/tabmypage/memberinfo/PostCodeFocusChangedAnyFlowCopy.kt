package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only PostCodeFocusChanged events from the upstream flow.
class PostCodeFocusChangedAnyFlowCopy(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Completion of the upstream flow completes this flow, with no extra emission.
        upstream.collect(PostCodeFocusChangedAnyFlowCopyCollector(collector))
    }
}
