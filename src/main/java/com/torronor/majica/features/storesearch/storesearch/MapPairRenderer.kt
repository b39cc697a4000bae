package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.GoogleMap as b_2
import maps.bitmap.d_2
import bitmap.BitmapLoader
import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.Pair

/** Moves the current-location marker, adds it if there is none yet, or calls [releaseClusterManager] when there is no location. */
internal suspend fun StoreSearchFragment.renderMapPair(pair: Pair<b_2, LatLng?>) { val (map, currentLatLng) = pair; Timber.tag(logTag); Timber.d("[DEBUG-MAP] [1] map=$map, currentLatLng=$currentLatLng"); if (currentLatLng == null) releaseClusterManager() else { val marker = clusterManager; if (marker != null) marker.b(currentLatLng) else clusterManager = map.a(MarkerOptions().position(currentLatLng).icon(BitmapLoader.createMarkerBitmap(x0())?.let { d_2.p(it) })) } }
