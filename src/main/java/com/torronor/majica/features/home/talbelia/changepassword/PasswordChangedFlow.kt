/*
 * Keeps only PasswordChanged events from an untyped upstream event flow and emits them typed as
 * such, dropping everything else without error.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters only PasswordChanged events
 */
class PasswordChangedFlow(
    private val upstream: Flow<Any>
) : Flow<ChangePasswordEvent.PasswordChanged> {
    override suspend fun collect(collector: FlowCollector<ChangePasswordEvent.PasswordChanged>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<ChangePasswordEvent.PasswordChanged>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Anything that is not PasswordChanged, NewPasswordChanged included, is skipped here,
            // so downstream emits nothing for it and its collection goes on.
            if (value is ChangePasswordEvent.PasswordChanged) {
                collector.emit(value)
            }
        }
    }
}
