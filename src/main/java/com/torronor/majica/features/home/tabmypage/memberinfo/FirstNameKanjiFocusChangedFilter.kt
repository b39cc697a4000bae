/*
 * A flow of first-name kanji focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.FirstNameKanjiFocusChanged>) : Flow<MemberInfoEvent.FirstNameKanjiFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.FirstNameKanjiFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(FirstNameKanjiFocusChangedCollector(collector))
    }
}
