package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/**
 * Asks for the permission from the fragment, so the answer comes to the fragment's
 * onRequestPermissionsResult (see handlePermissionsResult with onGranted/onResult).
 */
@Suppress("DEPRECATION")
fun requestPermission(fragment: Fragment, permission: AppPermission) {
    fragment.requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}
