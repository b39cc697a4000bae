/*
 * Generic forwarding collector: a last name katakana focus event goes downstream unchanged as its
 * own T, and every other value is dropped without an emit.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFocusChangedAnyFlowCopyCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.LastNameKatakanaFocusChanged) {
            downstream.emit(value)
        }
    }
}
