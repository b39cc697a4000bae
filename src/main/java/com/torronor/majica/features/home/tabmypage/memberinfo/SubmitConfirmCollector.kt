/*
 * Wraps a downstream collector and checks each value against one event type; with no else branch,
 * any other value is silently dropped.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

// Passes on only confirm events.
internal class SubmitConfirmCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is MemberInfoEvent.Confirm -> downstream.emit(value)
        }
    }
}
