/*
 * Lets gender focus events through to the downstream and skips everything else; the downstream's
 * emit suspends the upstream meanwhile.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class GenderFocusChangedAnyFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.GenderFocusChanged) {
            downstream.emit(value)
        }
    }
}
