/*
 * Keeps only the unforced last-name katakana focus changes. A new filtering collector wraps each
 * collector passed in, and the upstream is collected once per collect call.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaUnforcedFocusFilter(private val upstream: Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged>) : Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged>) {
        upstream.collect(LastNameKatakanaUnforcedFocusFilterCollector(collector))
    }
}
