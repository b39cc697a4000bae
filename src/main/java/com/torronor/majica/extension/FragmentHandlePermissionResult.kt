package com.torronor.majica.extension

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Hands a fragment's permission answer on: onPermissionGranted when the request is one of
 * AppPermission's and every permission asked was granted, onPermissionDenied when it was refused
 * or cancelled. Answers to other requests are left alone.
 */
@Suppress("UnusedReceiverParameter")
fun Fragment.handlePermissionResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    val permission = AppPermission.permissions.firstOrNull { it.requestCode == requestCode } ?: return
    val index = permissions.indexOf(permission.permissionName)
    val granted = if (index >= 0) {
        grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
    } else {
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
    if (granted) onPermissionGranted() else onPermissionDenied()
}
