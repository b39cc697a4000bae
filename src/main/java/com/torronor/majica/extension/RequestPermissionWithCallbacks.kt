package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/**
 * Asks for [appPermission] for the fragment's screen: onPermissionGranted runs at once when it is
 * held, else once the user grants it. A refusal runs onPermissionDeniedAsk while the system may
 * still ask again, or onPermissionDeniedDontAsk once the user chose "don't ask again".
 */
fun requestPermission(
    fragment: Fragment,
    appPermission: AppPermission,
    onPermissionGranted: () -> Unit = {},
    onPermissionDeniedAsk: () -> Unit = {},
    onPermissionDeniedDontAsk: () -> Unit = {}
) {
    val activity = fragment.activity ?: return
    requestPermission(activity, appPermission, onPermissionGranted) {
        if (fragment.shouldShowRequestPermissionRationale(appPermission.permissionName)) {
            onPermissionDeniedAsk()
        } else {
            onPermissionDeniedDontAsk()
        }
    }
}
