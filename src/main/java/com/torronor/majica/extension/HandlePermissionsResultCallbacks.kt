package com.torronor.majica.extension

import android.content.pm.PackageManager

/**
 * A permission answer for one of the app's requests (AppPermission codes): onResult gets whether
 * every asked permission was granted, and onGranted runs when so. Other request codes are ignored.
 */
fun handlePermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
    onGranted: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    if (AppPermission.permissions.none { it.requestCode == requestCode }) return
    val granted = permissions.isNotEmpty() && grantResults.size == permissions.size &&
        grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    onResult(granted)
    if (granted) onGranted()
}
