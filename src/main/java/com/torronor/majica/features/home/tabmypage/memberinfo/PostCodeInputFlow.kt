package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the post code input events of [source]. */
class PostCodeInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call starts a fresh collection of source, wrapped in a new filtering
        // collector.
        source.collect(
            PostCodeInputFlowCollector(
                collector,
            ),
        )
    }
}
