/*
 * Maps a flow of map-and-view pairs to just the map, emitting one map per upstream pair and
 * dropping the view.
 */
package com.torronor.majica.features.auth.store

import com.google.android.gms.maps.GoogleMap as b_2
import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoogleMapFlow(
    private val mapsFlow: Flow<Pair<b_2, View>>
) : Flow<b_2> {
    override suspend fun collect(collector: FlowCollector<b_2>) {
        mapsFlow.collect { pair -> collector.emit(pair.first) }
    }
}
