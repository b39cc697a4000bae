/*
 * Turns a flow of member-info events into their text. Each collect call collects the upstream anew
 * through TextChangedTextCollector, which sets isSearchingAddress from each event's isDeferred
 * before emitting the event's text.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the texts of the upstream events, collected through [TextChangedTextCollector].
 */
public class TextChangedTextFlow(
    private val upstream: Flow<MemberInfoEvent>,
    private val viewModel: MemberInfoViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every upstream event must be a TextChanged, because the collector casts each one and any
        // other event type throws a ClassCastException.
        upstream.collect(
            TextChangedTextCollector<MemberInfoEvent>(
                collector,
                viewModel
            )
        )
    }
}
