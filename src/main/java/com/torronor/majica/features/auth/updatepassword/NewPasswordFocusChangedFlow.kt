/*
 * Narrows update-password events to new-password focus changes by handing the filtering to
 * NewPasswordFocusChangedFilterCollector.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of NewPasswordFocusChanged events, filtered from the upstream events.
 */
internal class NewPasswordFocusChangedFlow(
    private val upstream: Flow<UpdatePasswordEvent>,
) : Flow<UpdatePasswordEvent.NewPasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) {
        // Each collect wraps the downstream collector in a new filter instance, so no filter is
        // shared between collections.
        upstream.collect(NewPasswordFocusChangedFilterCollector(collector))
    }
}
