/*
 * Exposes a loader-state flow as a Boolean loading flow; each collect starts its own upstream
 * collection through an IsLoadingCollector, so every collector gets a separate upstream
 * collection.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.loader.LoaderUiState
import app.timeline2.TimelineUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingMapper(
    private val upstream: Flow<LoaderUiState<TimelineUiState>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(
            IsLoadingCollector(
                collector
            )
        )
    }

}
