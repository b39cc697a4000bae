/*
 * Drops first name katakana focus events that carry the force flag, through
 * FirstNameKatakanaFocusFilterCollector; unforced ones reach the caller's collector in upstream
 * order. Nothing is buffered.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKatakanaFocusFilter(
    private val upstream: Flow<MemberInfoEvent.FirstNameKatakanaFocusChanged>
) : Flow<MemberInfoEvent.FirstNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.FirstNameKatakanaFocusChanged>) {
        upstream.collect(FirstNameKatakanaFocusFilterCollector(collector))
    }
}
