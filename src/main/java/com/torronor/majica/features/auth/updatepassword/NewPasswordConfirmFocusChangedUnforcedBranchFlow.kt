/*
 * Narrows a stream of any update-password events to the NewPasswordConfirmFocusChanged subtype,
 * dropping every other event kind.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordConfirmFocusChangedUnforcedBranchFlow(val upstream: Flow<UpdatePasswordEvent>) :
    Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) :
        FlowCollector<UpdatePasswordEvent> {

        override suspend fun emit(value: UpdatePasswordEvent) {
            // The smart cast after this type check lets the value go to the narrower collector;
            // the force flag is not examined, so both forced and unforced events pass.
            if (value is UpdatePasswordEvent.NewPasswordConfirmFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
