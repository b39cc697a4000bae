package com.torronor.majica.features.map

import android.content.Context
import com.bumptech.glide.RequestManager
import com.torronor.majica.core.util.AppMap
import com.torronor.majica.domain.model.Store
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A marker on an AppMap; clear takes it off the map. */
class MapMarker(val marker: Marker) {
    fun clear() = marker.remove()
}

/**
 * The store's marker, tagged with the store so that a tap reports it. The job loads the store's
 * icon (null for a local image); null when the map gives no marker.
 */
fun AppMap.addStoreMarker(
    context: Context,
    lifecycleScope: CoroutineScope,
    store: Store,
    glide: RequestManager
): Pair<MapMarker, Job?>? =
    googleMap.addStoreMarker(context, lifecycleScope, store, glide)?.let { (marker, job) ->
        marker.tag = store
        MapMarker(marker) to job
    }
