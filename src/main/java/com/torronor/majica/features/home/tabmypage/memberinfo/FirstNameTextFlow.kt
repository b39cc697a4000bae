/*
 * Adapts a first-name event flow into a string flow. Each collect call subscribes upstream through
 * a new FirstNameTextCollector sharing the given view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameTextFlow(
    private val upstream: Flow<MemberInfoEvent.FirstNameInput>,
    private val model: MemberInfoViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FirstNameTextCollector(collector, model))
    }
}
