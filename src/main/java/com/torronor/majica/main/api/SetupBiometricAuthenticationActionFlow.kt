/*
 * Filters an upstream flow of arbitrary values down to Action.PopupEvent instances and drops every
 * other value.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupBiometricAuthenticationActionFlow(
    @JvmField val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Matching values pass through unchanged, so downstream receives only
                // Action.PopupEvent objects.
                if (value is Action.PopupEvent) {
                    collector.emit(value)
                }
            }
        })
    }
}
