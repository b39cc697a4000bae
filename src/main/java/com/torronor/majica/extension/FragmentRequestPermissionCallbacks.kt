package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/**
 * Asks for a permission from a fragment, in the form the older store screens call: onGranted runs
 * at once when it is held, else after the user grants it. When the user was already refused once
 * and onRationale is given, onRationale runs instead of asking again. A refusal runs onDenied, or
 * onDeniedPermanently when given and the system will no longer ask ("don't ask again"). The
 * request is the activity's, so its answer comes through BaseActivity.onRequestPermissionsResult.
 */
fun Fragment.requestPermission(
    permission: AppPermission,
    onGranted: () -> Unit,
    onDenied: () -> Unit = {},
    onRationale: (() -> Unit)? = null,
    onDeniedPermanently: (() -> Unit)? = null
) {
    val activity = activity ?: return
    if (!hasPermission(activity, permission) && onRationale != null &&
        shouldShowRequestPermissionRationale(permission.permissionName)
    ) {
        onRationale()
        return
    }
    requestPermission(activity, permission, onGranted) {
        if (onDeniedPermanently != null && !shouldShowRequestPermissionRationale(permission.permissionName)) {
            onDeniedPermanently()
        } else {
            onDenied()
        }
    }
}
