/*
 * Type-checks each value a source emits and passes on only message-detail requests, dropping the
 * rest.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [EmailAction.GetMessageDetail] values downstream. */
class GetMessageDetailCollector(private val downstream: FlowCollector<EmailAction.GetMessageDetail>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other values, null included, are skipped silently.
        if (value is EmailAction.GetMessageDetail) {
            downstream.emit(value)
        }
    }
}
