/*
 * Exposes a cold Flow of LoadNextPage actions: each collect call collects the upstream anew
 * through a LoadNextPageFilterCollector, so only LoadNextPage values reach the given collector.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadNextPageFilterFlow(
    private val upstream: Flow<Any>
) : Flow<EmailAction.LoadNextPage> {

    override suspend fun collect(
        collector: FlowCollector<EmailAction.LoadNextPage>
    ) {
        upstream.collect(
            LoadNextPageFilterCollector(collector)
        )
    }
}
