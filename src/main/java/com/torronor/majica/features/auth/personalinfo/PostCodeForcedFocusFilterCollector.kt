/*
 * Forwards a post code focus change only when its force flag is set. Unforced events end here, so
 * the downstream sees only forced ones.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class PostCodeForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.PostCodeFocusChanged>
) : FlowCollector<PersonalInfoEvent.PostCodeFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.PostCodeFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
