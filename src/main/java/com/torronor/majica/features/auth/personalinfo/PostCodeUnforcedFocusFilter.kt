/*
 * Keeps only the unforced post code focus changes. A fresh filtering collector wraps each
 * collector, and the upstream is collected anew on every collect call.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostCodeUnforcedFocusFilter(private val upstream: Flow<PersonalInfoEvent.PostCodeFocusChanged>) : Flow<PersonalInfoEvent.PostCodeFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PostCodeFocusChanged>) {
        upstream.collect(PostCodeUnforcedFocusFilterCollector(collector))
    }
}
