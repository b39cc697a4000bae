/*
 * Passes on only SubmitClicked events from an untyped upstream and drops every other value.
 */
package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the upstream flow to only emit UpdatePasswordEvent.SubmitClicked events.
 */
internal class SubmitActionFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Emitted values keep the static type Any, so collectors must check or cast to
        // SubmitClicked themselves.
        upstream.collect { action ->
            if (action is UpdatePasswordEvent.SubmitClicked) {
                collector.emit(action)
            }
        }
    }
}
