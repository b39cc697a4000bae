/*
 * Turns a flow of store results into a flow of store-selection states tagged with one location
 * change. Nothing runs until collect is called. Each collect then collects upstream through a new
 * StateChangeCollector, which gives one output per upstream value.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState

class StateChangeFlow(
    private val upstream: Flow<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>>,
    private val change: LocationChange.LatLngChange
) : Flow<StoreSelectionState.StoreInformationAndLatLng> {
    override suspend fun collect(collector: FlowCollector<StoreSelectionState.StoreInformationAndLatLng>) {
        upstream.collect(StateChangeCollector(collector, change))
    }
}
