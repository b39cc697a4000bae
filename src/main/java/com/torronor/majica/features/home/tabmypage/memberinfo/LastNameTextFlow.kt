/*
 * Turns a flow of last-name input events into a flow of strings. Each collect call collects the
 * upstream anew, handing LastNameTextCollector the downstream collector and the view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The municipality's text: the upstream LastNameInput events through [LastNameTextCollector].
 */
public class LastNameTextFlow(
    private val upstream: Flow<MemberInfoEvent.LastNameInput>,
    private val viewModel: MemberInfoViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            LastNameTextCollector(
                collector,
                viewModel
            )
        )
    }
}
