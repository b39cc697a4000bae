/*
 * Turns a flow of direct mail change events into a flow of their enabled flags by collecting
 * upstream through the mapping collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class MailDirectMapFlow(
    private val upstream: Flow<PersonalInfoEvent.DirectMailChanged>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            MailDirectMapCollector(collector),
        )
    }
}
