/*
 * Receives every value from a source flow and re-emits only refresh requests, so it can filter a
 * flow of any element type.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [EmailAction.RefreshMessages] values downstream. */
class RefreshMessagesCollector(private val downstream: FlowCollector<EmailAction.RefreshMessages>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmailAction.RefreshMessages) {
            downstream.emit(value)
        }
    }
}
