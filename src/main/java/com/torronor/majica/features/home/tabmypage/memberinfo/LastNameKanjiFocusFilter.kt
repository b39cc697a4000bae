/*
 * Wraps a flow of last name kanji focus events; collecting it runs the upstream through
 * LastNameKanjiFocusFilterCollector, so events with force set never reach the caller.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKanjiFocusFilter(
    private val upstream: Flow<MemberInfoEvent.LastNameKanjiFocusChanged>
) : Flow<MemberInfoEvent.LastNameKanjiFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.LastNameKanjiFocusChanged>) {
        upstream.collect(LastNameKanjiFocusFilterCollector(collector))
    }
}
