/*
 * A flow of last-name katakana focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.LastNameKatakanaFocusChanged>) : Flow<MemberInfoEvent.LastNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.LastNameKatakanaFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(LastNameKatakanaFocusChangedCollector(collector))
    }
}
