/*
 * Filters a stream of personal info events: only direct mail changes go on to the wrapped
 * collector, and every other event is dropped without error.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class MailDirectActionCollector(
    private val collector: FlowCollector<PersonalInfoEvent.DirectMailChanged>,
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.DirectMailChanged) {
            collector.emit(value)
        }
    }
}
