package com.torronor.majica.extension

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Hands a screen's permission answer (onRequestPermissionsResult) to its callbacks, with the
 * permission it was for: [onGranted]; [onDenied] when refused and it may be asked again;
 * [onRejected] when refused for good ("don't ask again"). [onUserDenied] and
 * [onUserDeniedForever] are the same two under the names the barcode screen uses. An answer to no
 * [AppPermission] request code is ignored.
 */
fun handlePermissionResult(
    fragment: Fragment,
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    onGranted: (AppPermission) -> Unit = {},
    onDenied: (AppPermission) -> Unit = {},
    onRejected: (AppPermission) -> Unit = {},
    onUserDenied: (AppPermission) -> Unit = onDenied,
    onUserDeniedForever: (AppPermission) -> Unit = onRejected
) {
    val permission = AppPermission.permissions.firstOrNull { it.requestCode == requestCode } ?: return
    when {
        permissions.isEmpty() || grantResults.isEmpty() -> Unit
        grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> onGranted(permission)
        fragment.shouldShowRequestPermissionRationale(permission.permissionName) -> onUserDenied(permission)
        else -> onUserDeniedForever(permission)
    }
}
