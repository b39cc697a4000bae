/*
 * Relays last-name katakana focus events from upstream unchanged and in order, dropping those
 * whose force flag is set, so downstream never sees forced events.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaFocusFilter(
    private val upstream: Flow<MemberInfoEvent.LastNameKatakanaFocusChanged>
) : Flow<MemberInfoEvent.LastNameKatakanaFocusChanged> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoEvent.LastNameKatakanaFocusChanged>
    ) {
        // Collects upstream anew on each call.
        upstream.collect(LastNameKatakanaFocusFilterCollector(collector))
    }
}
