/*
 * Passes on only the new-password focus changes whose force flag is false, the complement of
 * ForcedNewPasswordFocusFlow on the same input.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnforcedNewPasswordFocusFlow(private val source: Flow<ResetPasswordAction>): Flow<ResetPasswordAction.NewPasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<ResetPasswordAction.NewPasswordFocusChanged>) {
        source.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector<ResetPasswordAction.NewPasswordFocusChanged>): FlowCollector<ResetPasswordAction> {
        override suspend fun emit(value: ResetPasswordAction) {
            // A non-matching action throws ClassCastException here, stopping the collection
            // instead of being skipped.
            value as ResetPasswordAction.NewPasswordFocusChanged
            // A change with force set to true is dropped without any signal downstream.
            if(!value.force) {
                collector.emit(value)
            }
        }
    }
}
