package com.torronor.majica.core.util

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.map.MapMarker

/**
 * The map of the store screens over GoogleMap: a marker tap reports the store the marker shows
 * (its tag), the camera's centre is the searched position.
 */
class AppMap(val googleMap: GoogleMap) {

    /** Where the camera points now. */
    val cameraCenter: LatLng
        get() = googleMap.cameraPosition.target

    fun setOnCameraIdleListener(listener: (() -> Unit)?) {
        googleMap.setOnCameraIdleListener(listener?.let { { it() } })
    }

    /** Only markers that show a store report a tap; the map's own handling is kept for others. */
    fun setOnMarkerClickListener(listener: ((Store) -> Unit)?) {
        googleMap.setOnMarkerClickListener(
            listener?.let { onStore ->
                GoogleMap.OnMarkerClickListener { marker ->
                    val store = marker.tag as? Store ?: return@OnMarkerClickListener false
                    onStore(store)
                    true
                }
            }
        )
    }

    fun setOnMapClickListener(listener: ((LatLng) -> Unit)?) {
        googleMap.setOnMapClickListener(listener?.let { { latLng -> it(latLng) } })
    }

    /** The user's position; null when the map gives no marker. */
    fun addCurrentLocationMarker(latLng: LatLng): MapMarker? =
        googleMap.addMarker(MarkerOptions().position(latLng))?.let { MapMarker(it) }

    override fun toString(): String = "AppMap($googleMap)"
}
