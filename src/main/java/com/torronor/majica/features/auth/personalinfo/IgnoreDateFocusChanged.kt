/*
 * Handles a date focus change event by only yielding the coroutine, so the event changes no state.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.yield
import app.personalinfo.model.PersonalInfoEvent

internal class IgnoreDateFocusChanged {
    suspend operator fun invoke(event: PersonalInfoEvent.DateFocusChanged) {
        yield()
    }
}
