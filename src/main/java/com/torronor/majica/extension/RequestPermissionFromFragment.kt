package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/** Asks for a permission from a screen; the answer reaches the fragment's onRequestPermissionsResult. */
fun requestPermission(fragment: Fragment, permission: AppPermission) {
    fragment.context?.let { PermissionAsked.markAsked(it, permission) }
    @Suppress("DEPRECATION")
    fragment.requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}
