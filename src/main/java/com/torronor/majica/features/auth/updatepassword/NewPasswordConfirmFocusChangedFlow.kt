/*
 * Narrows a stream of update-password events to confirm-field focus changes that were not forced,
 * passing each one through unchanged.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits NewPasswordConfirmFocusChanged events whose force flag is not set.
 */
internal class NewPasswordConfirmFocusChangedFlow(
    private val upstream: Flow<UpdatePasswordEvent>,
) : Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged> {
    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) {
        upstream.collect { fromUpstream ->
            val event = fromUpstream as UpdatePasswordEvent.NewPasswordConfirmFocusChanged
            // The cast above throws ClassCastException for any other event type, so upstream must
            // carry only this type; forced events are dropped here.
            if (!event.force) {
                collector.emit(event)
            }
        }
    }
}
