/*
 * Relays post code focus events from upstream in their original order, dropping those whose force
 * flag is set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostCodeFocusFilter(
    private val upstream: Flow<MemberInfoEvent.PostCodeFocusChanged>
) : Flow<MemberInfoEvent.PostCodeFocusChanged> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoEvent.PostCodeFocusChanged>
    ) {
        // Each collect call collects upstream anew.
        upstream.collect(PostCodeFocusFilterCollector(collector))
    }
}
