/*
 * Forwards last-name katakana focus-change events downstream only when their force flag is true;
 * all others are dropped.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFocusChangedCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws at this cast.
        if ((value as MemberInfoEvent.LastNameKatakanaFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
