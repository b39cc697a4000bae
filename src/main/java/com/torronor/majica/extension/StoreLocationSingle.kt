package com.torronor.majica.extension

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.rxjava3.core.Single

/**
 * The device's current location, asked once of the fused location provider (high accuracy), for
 * the older store screens. Errors when the provider fails or gives no fix; disposing cancels the
 * request. The caller has checked the location permission.
 */
@SuppressLint("MissingPermission")
fun Context.getCurrentLocation(): Single<Location> = Single.create { emitter ->
    val cancellation = CancellationTokenSource()
    emitter.setCancellable { cancellation.cancel() }
    LocationServices.getFusedLocationProviderClient(this)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
        .addOnSuccessListener { location ->
            if (location != null) {
                emitter.onSuccess(location)
            } else {
                emitter.tryOnError(IllegalStateException("No current location"))
            }
        }
        .addOnFailureListener { emitter.tryOnError(it) }
}

/** [getCurrentLocation] under the name the registration store map calls. */
fun Context.fetchLocation(): Single<Location> = getCurrentLocation()
