package com.torronor.majica.extension

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Single

/**
 * One current location fix (high accuracy), as the store and price-scan screens ask for it after
 * they checked the location permission; fails when no fix comes.
 */
@SuppressLint("MissingPermission")
fun Context.getLocationSingle(): Single<Location> = Single.create { emitter ->
    LocationServices.getFusedLocationProviderClient(this)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        .addOnSuccessListener { location ->
            if (location != null) emitter.onSuccess(location)
            else emitter.tryOnError(IllegalStateException("No location available"))
        }
        .addOnFailureListener { emitter.tryOnError(it) }
}

/** [Context.getLocationSingle] of this fragment's context. */
fun Fragment.getLocationSingle(): Single<Location> = requireContext().getLocationSingle()
