package com.torronor.majica.extension

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import me.prilarel.domain.pojo.Store

private const val STORES_PADDING_PX = 120
private const val SINGLE_PLACE_ZOOM = 15f

/**
 * Frames the user's location (when known) and the given stores on the map; a single place is
 * centred at street zoom, and nothing moves when there is no place at all.
 */
fun GoogleMap.moveCameraToStores(location: Location?, stores: List<Store>) {
    val places = stores.map { it.latLng }.toMutableList()
    location?.let { places.add(LatLng(it.latitude, it.longitude)) }
    when (places.size) {
        0 -> return
        1 -> moveCamera(CameraUpdateFactory.newLatLngZoom(places.first(), SINGLE_PLACE_ZOOM))
        else -> {
            val bounds = LatLngBounds.Builder().apply { places.forEach { include(it) } }.build()
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, STORES_PADDING_PX))
        }
    }
}
