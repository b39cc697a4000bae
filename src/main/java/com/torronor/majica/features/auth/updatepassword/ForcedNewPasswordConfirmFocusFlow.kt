/*
 * Passes on confirm-field focus events only when their force flag is true, keeping arrival order.
 * Each collect call wraps the downstream collector in a new Collector and collects the upstream
 * through it, so separate collections share no state.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only forced NewPasswordConfirmFocusChanged events. Upstream must already be narrowed to
 * that type, for example by NewPasswordConfirmFocusChangedForcedBranchFlow or NewPasswordConfirmFocusChangedUnforcedBranchFlow.
 */
class ForcedNewPasswordConfirmFocusFlow(val upstream: Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) :
    Flow<UpdatePasswordEvent.NewPasswordConfirmFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged>) :
        FlowCollector<UpdatePasswordEvent.NewPasswordConfirmFocusChanged> {

        override suspend fun emit(value: UpdatePasswordEvent.NewPasswordConfirmFocusChanged) {
            // Events with force false are dropped, not buffered, and the upstream continues with
            // its next value.
            if (value.force) {
                collector.emit(value)
            }
        }
    }
}
