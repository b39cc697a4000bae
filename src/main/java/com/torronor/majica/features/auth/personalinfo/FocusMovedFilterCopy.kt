package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the [PersonalInfoEvent.FocusMoved] events of the upstream flow.
 */
class FocusMovedFilterCopy<R>(private val upstream: Flow<PersonalInfoEvent>) : Flow<R> {
    /**
     * Each collect wraps the caller's collector anew, so every collection runs the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<R>) = upstream.collect(FocusMovedFilterCopyCollector(collector))
}
