package com.torronor.majica.extension

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

private const val ZOOM_STEP = 2f

/** Centres the map on a (cluster) marker and zooms in one step, so the cluster opens up. */
fun GoogleMap.zoomToMarker(marker: Marker) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, cameraPosition.zoom + ZOOM_STEP))
}
