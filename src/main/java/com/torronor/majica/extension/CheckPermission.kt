package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/**
 * Checks a permission of a screen: [onGranted] when it is held; [onNeedRequest] when it may be
 * asked for (the caller asks with requestPermission); [onNeedSettings] when the user refused it
 * for good ("don't ask again"), so only the settings can grant it.
 */
fun checkPermission(
    fragment: Fragment,
    permission: AppPermission,
    onGranted: () -> Unit,
    onNeedRequest: () -> Unit = {},
    onNeedSettings: () -> Unit = {}
) {
    val context = fragment.context ?: return
    when {
        hasPermission(context, permission) -> onGranted()
        fragment.shouldShowRequestPermissionRationale(permission.permissionName) -> onNeedRequest()
        PermissionAsked.wasAsked(context, permission) -> onNeedSettings()
        else -> onNeedRequest()
    }
}

/** [checkPermission] in the receiver form: [onDenied] may ask, [onRejected] refused for good. */
@JvmName("checkPermissionOf")
fun Fragment.checkPermission(
    permission: AppPermission,
    onGranted: () -> Unit,
    onDenied: () -> Unit = {},
    onRejected: () -> Unit = {}
) = checkPermission(this, permission, onGranted, onDenied, onRejected)
