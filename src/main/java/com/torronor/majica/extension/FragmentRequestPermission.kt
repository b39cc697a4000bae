package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/**
 * Asks for the permission through the fragment, so the answer comes to its
 * onRequestPermissionsResult under the permission's request code.
 */
@Suppress("DEPRECATION")
fun Fragment.requestPermission(permission: AppPermission) {
    requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}
