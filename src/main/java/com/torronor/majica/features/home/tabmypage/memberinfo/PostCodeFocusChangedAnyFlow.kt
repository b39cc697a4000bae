package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only PostCodeFocusChanged events from the upstream flow.
class PostCodeFocusChangedAnyFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new filter per collection keeps concurrent collectors independent of each other.
        upstream.collect(PostCodeFocusChangedAnyFlowCollector(collector))
    }
}
