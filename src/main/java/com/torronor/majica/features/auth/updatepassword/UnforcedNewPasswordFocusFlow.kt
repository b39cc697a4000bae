package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inverse of ForcedNewPasswordFocusFlow: it keeps only focus changes whose force flag is false, so forced
 * ones never reach this collector.
 */
class UnforcedNewPasswordFocusFlow(val upstream: Flow<UpdatePasswordEvent.NewPasswordFocusChanged>) :
    Flow<UpdatePasswordEvent.NewPasswordFocusChanged> {

    override suspend fun collect(collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) =
        upstream.collect(Collector(collector))

    class Collector(val collector: FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged>) :
        FlowCollector<UpdatePasswordEvent.NewPasswordFocusChanged> {

        override suspend fun emit(value: UpdatePasswordEvent.NewPasswordFocusChanged) {
            // Forced events are discarded here. Kept events arrive downstream in upstream order.
            if (!value.force) {
                collector.emit(value)
            }
        }
    }
}
