package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import com.google.android.gms.maps.GoogleMap
import logging.Logger2

/**
 * Only the map from the pair is used; the view is not touched.
 */
internal class GoogleMapSharedFlowClearListeners(
    val fragment: StoreSearchFragment,
    val pair: Pair<GoogleMap, View>
) : () -> Unit {

    override fun invoke() {
        val googleMap = pair.first
        // Detach the map listeners so the map no longer calls back into this fragment.
        googleMap.setOnMarkerClickListener(null)
        googleMap.setOnCameraMoveStartedListener(null)
        googleMap.setOnCameraIdleListener(null)
        // The tag is set before each log so the line carries this fragment's tag.
        Logger2.setTag(fragment.logTag)
        Logger2.log("clearMapListeners $googleMap")
    }
}
