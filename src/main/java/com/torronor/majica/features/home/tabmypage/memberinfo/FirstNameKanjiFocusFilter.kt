/*
 * Keeps first name kanji focus events whose force flag is false, by collecting upstream through
 * FirstNameKanjiFocusFilterCollector; forced events stop here, the rest pass in order.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKanjiFocusFilter(
    private val upstream: Flow<MemberInfoEvent.FirstNameKanjiFocusChanged>
) : Flow<MemberInfoEvent.FirstNameKanjiFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.FirstNameKanjiFocusChanged>) {
        upstream.collect(FirstNameKanjiFocusFilterCollector(collector))
    }
}
