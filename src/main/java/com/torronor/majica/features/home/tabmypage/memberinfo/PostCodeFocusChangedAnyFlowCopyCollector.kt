/*
 * Generic forwarding collector: a post code focus event goes downstream unchanged as its own T,
 * and any other value is dropped without emitting.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class PostCodeFocusChangedAnyFlowCopyCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.PostCodeFocusChanged) {
            downstream.emit(value)
        }
    }
}
