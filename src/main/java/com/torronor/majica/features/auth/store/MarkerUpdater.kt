/*
 * Keeps the fragment's current-location marker in step with the latest map and location pair.
 */
package com.torronor.majica.features.auth.store

import bitmaps.markerIconBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

suspend fun StoreSelectionFragment.updateMapMarker(mapPair: Pair<GoogleMap, LatLng?>) {
	val (map, latLng) = mapPair
	// The tag set here applies only to the next Timber call.
	timber.log.Timber.tag(logTag)
	timber.log.Timber.d("[DEBUG-MAP] [1] map=$map, currentLatLng=$latLng")
	// A null location hides the marker, and an existing marker is moved in place rather than
	// adding a second one.
	if (latLng == null) hideCurrentMarker() else if (currentMarker != null)
		// A marker is added only when none exists, and its icon comes from markerIconBitmap.
		currentMarker!!.position = latLng else currentMarker = map.addMarker(
		MarkerOptions().position(latLng)
			.icon(markerIconBitmap(requireContext())?.let(BitmapDescriptorFactory::fromBitmap))
	)
}
