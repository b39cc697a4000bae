/*
 * Narrows a stream of any update-password events to NewPasswordConfirmFocusChanged ones, so typed
 * filters such as ForcedNewPasswordConfirmFocusFlow can sit downstream.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordConfirmFocusChangedForcedBranchFlow(val upstream: Flow<UpdatePasswordEvent>) :
    Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) :
        FlowCollector<UpdatePasswordEvent> {

        override suspend fun emit(value: UpdatePasswordEvent) {
            // Only the type is tested; the force flag is not read here, so forced and unforced
            // events both pass through unchanged.
            if (value is UpdatePasswordEvent.NewPasswordConfirmFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
