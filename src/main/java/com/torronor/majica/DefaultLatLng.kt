package com.torronor.majica

import com.google.android.gms.maps.model.LatLng

/** [MapDefaults.defaultLatLng]: where the store maps open before the location is known. */
fun defaultLatLng(): LatLng = MapDefaults.defaultLatLng()
