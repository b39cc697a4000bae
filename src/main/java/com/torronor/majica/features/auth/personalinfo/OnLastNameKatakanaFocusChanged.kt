/*
 * On a katakana last-name focus change, yields once; a cancelled coroutine throws here.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.yield

internal suspend fun onLastNameKatakanaFocusChanged(event: PersonalInfoEvent.LastNameKatakanaFocusChanged) {
    yield()
}
