/*
 * Pairs each list of stores collected from upstream with one fixed map, so the downstream
 * collector gets the map and the stores together.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.GoogleMap
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMapCollector(
    private val downstream: FlowCollector<Pair<GoogleMap, List<Store>>>,
    private val googleMap: GoogleMap
) : FlowCollector<List<Store>> {
    override suspend fun emit(value: List<Store>) {
        downstream.emit(googleMap to value)
    }
}
