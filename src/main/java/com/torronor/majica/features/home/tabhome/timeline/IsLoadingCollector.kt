/*
 * Turns each loader state into its isLoading flag and passes it downstream, one Boolean per
 * upstream value, duplicates included.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.loader.LoaderUiState
import app.timeline2.TimelineUiState
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<LoaderUiState<TimelineUiState>> {
    override suspend fun emit(value: LoaderUiState<TimelineUiState>) {
        collector.emit(value.isLoading)
    }

}
