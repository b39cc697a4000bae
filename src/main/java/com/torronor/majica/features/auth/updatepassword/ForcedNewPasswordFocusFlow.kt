package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps focus-change events whose force flag is true. Together with UnforcedNewPasswordFocusFlow, each
 * event passes exactly one of the two filters.
 */
class ForcedNewPasswordFocusFlow(val upstream: Flow<UpdatePasswordEvent.NewPasswordFocusChanged>) :
    Flow<UpdatePasswordEvent.NewPasswordFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) :
        FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged> {

        override suspend fun emit(value: UpdatePasswordEvent.NewPasswordFocusChanged) {
            // Events with force false are dropped here, not delayed or buffered.
            if (value.force) {
                collector.emit(value)
            }
        }
    }
}
