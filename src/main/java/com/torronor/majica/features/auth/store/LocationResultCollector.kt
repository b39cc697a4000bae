/*
 * Converts each location result into a LocationChange and passes it downstream. A successful
 * result becomes a LatLngChange tagged CURRENT_LOCATION. A failure is logged under the view
 * model's log tag and becomes GetLocationFailed carrying the same error.
 */
package com.torronor.majica.features.auth.store

import android.location.Location
import app.storeselection2.LocationChange
import com.torronor.majica.features.map.LatLngType
import com.google.android.gms.maps.model.LatLng
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Maps location manager's [Result2] to our [LocationChange] object.
 */
class LocationResultCollector(
    private val downstream: FlowCollector<LocationChange>,
    private val viewModel: StoreSelectionViewModel
) : FlowCollector<Result2<Location?, Throwable>> {

    override suspend fun emit(value: Result2<Location?, Throwable>) {
        if (value is Err) {
            val cause = value.error
            Timber.tag(viewModel.logTag)
            Timber.e(cause, "Cannot get current location")
        }

        val change: LocationChange = when (value) {
            is Ok -> {
                val location = value.value
                // A null Location stays null, so Ok(null) yields LatLngChange(null,
                // CURRENT_LOCATION); latitude 48.1 and longitude 11.5 give LatLng(48.1, 11.5).
                val latLng = location?.let { LatLng(it.latitude, it.longitude) }
                LocationChange.LatLngChange(latLng, LatLngType.CURRENT_LOCATION)
            }
            is Err -> LocationChange.GetLocationFailed(value.error)
        }
        downstream.emit(change)
    }
}
