/*
 * Narrows a stream of email actions to just its message-detail requests, using a filtering
 * collector around the downstream one.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetMessageDetailAction(
    private val source: Flow<EmailAction>,
) : Flow<EmailAction.GetMessageDetail> {
    override suspend fun collect(collector: FlowCollector<EmailAction.GetMessageDetail>) {
        // Each collect starts a new collection of the source.
        source.collect(GetMessageDetailCollector(collector))
    }
}
