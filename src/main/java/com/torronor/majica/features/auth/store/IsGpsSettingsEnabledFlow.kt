/*
 * Each collect runs upstream through a fresh IsGpsSettingsEnabledCollector, so only
 * GpsSettingsResult events reach the caller.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsGpsSettingsEnabledFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(IsGpsSettingsEnabledCollector(collector))
    }
}
