package com.torronor.majica.extension

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.Fragment

/** Whether the device's GPS location provider is switched on. */
fun Context.isGpsEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
        ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

/** [isGpsEnabled] as a property. */
@get:JvmName("gpsEnabledProperty")
val Context.isGpsEnabled: Boolean get() = isGpsEnabled()

/** Whether GPS is on; false while the fragment has no context. */
fun Fragment.isGpsEnabled(): Boolean = context?.isGpsEnabled() == true
