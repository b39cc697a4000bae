/*
 * Narrows a stream of reset-password actions to confirm-password focus changes, keeping arrival
 * order. Each collect starts a new collection of source through a fresh Collector, so the flow
 * stays cold.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPasswordFocusFlow(private val source: Flow<ResetPasswordAction>): Flow<ResetPasswordAction.ConfirmPasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordAction.ConfirmPasswordFocusChanged>) {
        source.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<ResetPasswordAction.ConfirmPasswordFocusChanged>): FlowCollector<ResetPasswordAction> {
        override suspend fun emit(value: ResetPasswordAction) {
            // Any other action is skipped rather than rejected, so a mixed stream of actions is
            // accepted.
            if(value is ResetPasswordAction.ConfirmPasswordFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
