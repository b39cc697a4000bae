package com.torronor.majica.extension

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Hands the answer to a request made with requestPermissions(permission, ...): onGranted when
 * every permission asked was granted (the request's own onGranted when none is given here), else
 * the request's onCanceled (no answer) or onDenied. Answers to other requests are left alone.
 */
@Suppress("UnusedReceiverParameter")
fun Fragment.onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    onGranted: (() -> Unit)? = null
) {
    val callbacks = fragmentPermissionCallbacks.remove(requestCode)
    if (callbacks == null && onGranted == null) return
    if (AppPermission.permissions.none { it.requestCode == requestCode }) return
    when {
        permissions.isEmpty() || grantResults.isEmpty() -> callbacks?.onCanceled?.invoke()
        grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> (onGranted ?: callbacks?.onGranted)?.invoke()
        else -> callbacks?.onDenied?.invoke()
    }
}
