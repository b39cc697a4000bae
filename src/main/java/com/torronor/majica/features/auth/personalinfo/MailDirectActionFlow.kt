/*
 * Wraps an event flow so that collecting it yields only direct mail change events. Each collection
 * starts a fresh upstream collection through the filtering collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class MailDirectActionFlow(
    private val upstream: Flow<PersonalInfoEvent>,
) : Flow<PersonalInfoEvent.DirectMailChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.DirectMailChanged>) {
        upstream.collect(
            MailDirectActionCollector(collector),
        )
    }
}
