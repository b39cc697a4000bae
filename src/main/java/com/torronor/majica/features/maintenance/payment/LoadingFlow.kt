/*
 * Presents a loader-state flow as a Boolean busy flag by wrapping each downstream collector in
 * LoadingFlagCollector, so every collect call subscribes to the source again.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState

internal class LoadingFlow(
    private val source: Flow<LoaderUiState<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            LoadingFlagCollector(collector),
        )
    }
}
