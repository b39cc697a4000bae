package com.torronor.majica.extension

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** [zoomToMarker] under the name the registration store map calls. */
fun GoogleMap.moveToMarker(marker: Marker) = zoomToMarker(marker)
