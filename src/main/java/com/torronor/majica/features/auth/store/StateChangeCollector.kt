/*
 * Wraps a downstream collector of store-selection states so that it can receive store results.
 * Each Result2 it gets, of any variant, is forwarded unchanged inside a StoreInformationAndLatLng,
 * together with the latLng and latLngType of the one LatLngChange fixed at construction.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState

class StateChangeCollector(
    private val downstream: FlowCollector<StoreSelectionState.StoreInformationAndLatLng>,
    private val change: LocationChange.LatLngChange
) : FlowCollector<Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>> {
    override suspend fun emit(value: Result2<Triple<List<Store>, List<BusinessGroup>, List<Store>>>) {
        downstream.emit(
            StoreSelectionState.StoreInformationAndLatLng(
                value,
                change.latLng,
                change.latLngType
            )
        )
    }
}
