/*
 * A flow of last-name kanji focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.LastNameKanjiFocusChanged>) : Flow<MemberInfoEvent.LastNameKanjiFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.LastNameKanjiFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(LastNameKanjiFocusChangedCollector(collector))
    }
}
