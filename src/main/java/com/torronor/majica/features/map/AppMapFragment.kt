package com.torronor.majica.features.map

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The map of the store screens, placed in their map container view. Callers wait for the map
 * together with the view that shows it.
 */
class AppMapFragment : SupportMapFragment() {

    /**
     * Suspends until the map is ready. Null when the fragment has no view by then, for example
     * after its view was destroyed.
     */
    suspend fun awaitMap(): Pair<GoogleMap, View>? =
        suspendCancellableCoroutine { continuation ->
            getMapAsync { map ->
                val mapView = view
                if (continuation.isActive) {
                    continuation.resume(mapView?.let { map to it })
                }
            }
        }

    /** Same as awaitMap. */
    suspend fun awaitGoogleMapAndView(): Pair<GoogleMap, View>? = awaitMap()
}
