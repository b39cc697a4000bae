package com.torronor.majica.extension

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

/** Whether the device's location services are switched on (any provider). */
fun Context.isLocationEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
        ?.let { LocationManagerCompat.isLocationEnabled(it) } == true

/** [isLocationEnabled] for a fragment; false while it has no context. */
fun Fragment.isLocationServiceEnabled(): Boolean = context?.isLocationEnabled() == true

/** Whether the fine location permission is held; false while the fragment has no context. */
fun Fragment.isLocationPermissionGranted(): Boolean =
    context?.let { hasPermission(it, AppPermission.FineLocation) } == true
