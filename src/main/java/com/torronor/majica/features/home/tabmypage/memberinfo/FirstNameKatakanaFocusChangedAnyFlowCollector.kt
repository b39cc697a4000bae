/*
 * Forwards first name katakana focus events and drops the rest; since T matches the downstream's
 * type, a matching value needs no cast.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedAnyFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.FirstNameKatakanaFocusChanged) {
            downstream.emit(value)
        }
    }
}
