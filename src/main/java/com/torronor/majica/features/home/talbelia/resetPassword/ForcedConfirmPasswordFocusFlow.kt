/*
 * Passes on only the confirm-password focus changes whose force flag is set. Each collect wraps
 * the downstream collector in a new Collector and collects source through it.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForcedConfirmPasswordFocusFlow(private val source: Flow<ResetPasswordAction>): Flow<ResetPasswordAction.ConfirmPasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordAction.ConfirmPasswordFocusChanged>) {
        source.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<ResetPasswordAction.ConfirmPasswordFocusChanged>): FlowCollector<ResetPasswordAction> {
        override suspend fun emit(value: ResetPasswordAction) {
            // Precondition: source must emit only this action type, such as the output of
            // ConfirmPasswordFocusFlow, because the cast throws ClassCastException for anything
            // else.
            value as ResetPasswordAction.ConfirmPasswordFocusChanged
            if(value.force) {
                collector.emit(value)
            }
        }
    }
}
