/*
 * Wraps an upstream flow so each collect call collects it anew through an
 * AppSettingsReturnedCollector, which forwards only AppSettingsReturned events downstream.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow filtering out all events except [StoreSelectionEvent.AppSettingsReturned].
 */
internal class AppSettingsReturnedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AppSettingsReturnedCollector(collector))
    }
}
