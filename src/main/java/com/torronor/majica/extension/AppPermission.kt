/*
 * Sealed set of singleton objects, each pairing an Android runtime permission with its own request
 * code. The four codes, 41 to 44, are all different, so a code passed back with a permission
 * result matches only one object.
 */
package com.torronor.majica.extension

import android.Manifest

sealed class AppPermission(val permissionName: String, val requestCode: Int) {
    object CallPhone : AppPermission(
        Manifest.permission.CALL_PHONE, REQUEST_CODE_CALL_PHONE
    )

    object Camera : AppPermission(
        Manifest.permission.CAMERA, REQUEST_CODE_CAMERA
    )

    object CoarseLocation : AppPermission(
        Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_CODE_COARSE_LOCATION
    )

    object FineLocation : AppPermission(
        Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_CODE_FINE_LOCATION
    )

    companion object {
        private const val REQUEST_CODE_CALL_PHONE = 41

        private const val REQUEST_CODE_CAMERA = 44

        private const val REQUEST_CODE_COARSE_LOCATION = 43

        private const val REQUEST_CODE_FINE_LOCATION = 42

        /**
         * Built on first access, in the order call phone, coarse location, fine location, camera;
         * this differs from the order of the request codes.
         */
        val permissions: List<AppPermission> by lazy {
            listOf(
                CallPhone,
                CoarseLocation,
                FineLocation,
                Camera
            )
        }
    }
}
