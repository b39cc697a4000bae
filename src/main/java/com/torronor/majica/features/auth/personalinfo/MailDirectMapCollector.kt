/*
 * Maps each direct mail change event to its enabled flag and forwards that boolean to the wrapped
 * collector, one value per event.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class MailDirectMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PersonalInfoEvent.DirectMailChanged> {
    override suspend fun emit(value: PersonalInfoEvent.DirectMailChanged) {
        collector.emit(
            value.enabled,
        )
    }
}
