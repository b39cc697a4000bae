/*
 * Exposes a cold Flow of DismissError actions: each collect call collects the upstream anew
 * through a DismissErrorFilterCollector, so only DismissError values reach the given collector.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorFilterFlow(
    private val upstream: Flow<Any>
) : Flow<EmailAction.DismissError> {

    override suspend fun collect(
        collector: FlowCollector<EmailAction.DismissError>
    ) {
        upstream.collect(
            DismissErrorFilterCollector(collector)
        )
    }
}
