package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the first name input events of [source]. */
class FirstNameInputFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Collection runs in the caller's coroutine; no buffering or extra coroutine is added.
        source.collect(
            FirstNameInputFlowCollector(
                collector,
            ),
        )
    }
}
