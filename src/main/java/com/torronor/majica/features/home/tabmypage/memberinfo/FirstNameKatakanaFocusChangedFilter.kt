/*
 * A flow of first-name katakana focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.FirstNameKatakanaFocusChanged>) : Flow<MemberInfoEvent.FirstNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.FirstNameKatakanaFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(FirstNameKatakanaFocusChangedCollector(collector))
    }
}
