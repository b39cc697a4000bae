package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/** The callbacks of a fragment's permission request, by request code, until its answer comes. */
internal val fragmentPermissionCallbacks = mutableMapOf<Int, FragmentPermissionCallbacks>()

internal class FragmentPermissionCallbacks(
    val onGranted: () -> Unit,
    val onCanceled: () -> Unit,
    val onDenied: () -> Unit
)

/**
 * Runs onGranted at once when the permission is held; otherwise asks for it through the fragment,
 * whose onRequestPermissionsResult hands the answer to onRequestPermissionsResult(..., onGranted):
 * onDenied when refused, onCanceled when the request was dismissed without an answer.
 */
@Suppress("DEPRECATION")
fun Fragment.requestPermissions(
    permission: AppPermission,
    onGranted: () -> Unit = {},
    onCanceled: () -> Unit = {},
    onDenied: () -> Unit = {}
) {
    val context = context ?: return
    if (hasPermission(context, permission.permissionName)) {
        onGranted()
        return
    }
    fragmentPermissionCallbacks[permission.requestCode] = FragmentPermissionCallbacks(onGranted, onCanceled, onDenied)
    requestPermissions(arrayOf(permission.permissionName), permission.requestCode)
}
