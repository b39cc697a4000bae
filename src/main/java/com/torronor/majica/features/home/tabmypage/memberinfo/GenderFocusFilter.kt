/*
 * Wraps a flow of gender focus events so that collecting it passes each one through
 * GenderFocusFilterCollector, which keeps only events whose force is false.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GenderFocusFilter(
    private val upstream: Flow<MemberInfoEvent.GenderFocusChanged>
) : Flow<MemberInfoEvent.GenderFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.GenderFocusChanged>) {
        upstream.collect(GenderFocusFilterCollector(collector))
    }
}
