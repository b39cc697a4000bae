/*
 * Each call to collect starts a fresh collection of upstream, handing every emitted list to a
 * BindViewModelMapCollector built from the downstream collector and the map.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Pairs every list of stores emitted upstream with the given map. */
class BindViewModelMapFlow(
    val upstream: Flow<List<Store>>,
    val googleMap: GoogleMap
) : Flow<Pair<GoogleMap, List<Store>>> {

    override suspend fun collect(collector: FlowCollector<Pair<GoogleMap, List<Store>>>) {
        upstream.collect(BindViewModelMapCollector(collector, googleMap))
    }
}
