/*
 * Maps each upstream event to its newPassword string, emitting one string per event in upstream
 * order.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * New password
 */
class NewPasswordFlow(
    private val upstream: Flow<Any>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The cast is unchecked, so any value other than NewPasswordChanged throws
            // ClassCastException; upstream must carry only those events, as the output of
            // NewPasswordChangedFlow does.
            collector.emit((value as ChangePasswordEvent.NewPasswordChanged).newPassword)
        }
    }
}
