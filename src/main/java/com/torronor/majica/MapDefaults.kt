package com.torronor.majica

import com.google.android.gms.maps.model.LatLng

/**
 * Where the older store maps open before the user's location is known: central Tokyo (Tokyo
 * Station).
 */
object MapDefaults {
    private const val DEFAULT_LATITUDE = 35.681236
    private const val DEFAULT_LONGITUDE = 139.767125

    fun defaultLatLng(): LatLng = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
}
