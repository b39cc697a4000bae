package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only GenderFocusChanged events from the upstream flow.
class GenderFocusChangedAnyFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps the caller in a fresh filtering collector; nothing is shared.
        upstream.collect(GenderFocusChangedAnyFlowCollector(collector))
    }
}
