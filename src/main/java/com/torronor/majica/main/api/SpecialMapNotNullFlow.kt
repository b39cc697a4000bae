/*
 * Maps a flow of loader states to Bundles by routing every collection through
 * SpecialMapNotNullCollector, so the emission rules live in that collector.
 */
package com.torronor.majica.main.api

import android.os.Bundle
import com.torronor.majica.domain.model.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState
import app.shared.Option

class SpecialMapNotNullFlow(
    private val source: Flow<LoaderUiState<Option<AccessToken>>>,
) : Flow<Bundle> {

    override suspend fun collect(collector: FlowCollector<Bundle>) {
        source.collect(SpecialMapNotNullCollector(collector))
    }
}
