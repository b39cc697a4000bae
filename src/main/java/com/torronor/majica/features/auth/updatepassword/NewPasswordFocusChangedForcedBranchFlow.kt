/*
 * Narrows a stream of any update-password events to NewPasswordFocusChanged ones, so force-flag
 * filters such as ForcedNewPasswordFocusFlow can sit downstream.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFocusChangedForcedBranchFlow(val upstream: Flow<UpdatePasswordEvent>) :
    Flow<UpdatePasswordEvent.NewPasswordFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) :
        FlowCollector<UpdatePasswordEvent> {

        override suspend fun emit(value: UpdatePasswordEvent) {
            // Only the type decides; force is not read, so a forced and an unforced event both
            // reach the collector.
            if (value is UpdatePasswordEvent.NewPasswordFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
