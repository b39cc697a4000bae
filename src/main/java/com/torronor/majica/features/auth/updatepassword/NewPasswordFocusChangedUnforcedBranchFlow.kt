/*
 * Narrows a stream of any update-password events to the NewPasswordFocusChanged subtype, as input
 * for a force-flag filter such as UnforcedNewPasswordFocusFlow.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFocusChangedUnforcedBranchFlow(val upstream: Flow<UpdatePasswordEvent>) :
    Flow<UpdatePasswordEvent.NewPasswordFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) :
        FlowCollector<UpdatePasswordEvent> {

        override suspend fun emit(value: UpdatePasswordEvent) {
            // The type check alone decides; events of other kinds are dropped and the force flag
            // is left for downstream filters.
            if (value is UpdatePasswordEvent.NewPasswordFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
