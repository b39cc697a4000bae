package com.torronor.majica.extension

import android.content.Context
import androidx.fragment.app.Fragment

/** Whether the app holds the precise location permission. */
val Context.hasLocationPermission: Boolean
    get() = hasPermission(this, AppPermission.FineLocation)

/** Whether the app holds the precise location permission; false while the fragment is detached. */
val Fragment.hasLocationPermission: Boolean
    get() = context?.hasLocationPermission == true
