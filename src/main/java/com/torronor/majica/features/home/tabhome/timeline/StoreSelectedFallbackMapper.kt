/*
 * Maps a store flow to StoreSelected actions by starting a new upstream collection through a
 * StoreSelectedFallbackCollector on each collect; the fragment's view model is read at each emit,
 * so the current selection decides the id.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreSelectedFallbackMapper(
    private val upstream: Flow<Store?>,
    private val fragment: TimeLineFragment
) : Flow<TimelineAction.StoreSelected> {
    override suspend fun collect(collector: FlowCollector<TimelineAction.StoreSelected>) {

        upstream.collect(
            StoreSelectedFallbackCollector(
                collector,
                fragment
            )
        )
    }

}
