package com.torronor.majica.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/*
 * Helpers under the names and forms the older screens (com.torronor.majica.ui) call, written from
 * their callers: views shown and hidden through a function, permissions checked and asked for with
 * callbacks that handlePermissionsResult runs, and a link's query read as a map.
 */

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

/** VISIBLE when visible, else GONE. */
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun hasPermission(context: Context, permission: AppPermission): Boolean =
    hasPermission(context, permission.permissionName)

private val pendingPermissionCallbacks = mutableMapOf<Int, Pair<() -> Unit, () -> Unit>>()

/**
 * Runs onGranted at once when the permission is held; otherwise asks for it, and
 * handlePermissionsResult runs onGranted or onDenied with the answer.
 */
fun requestPermission(
    activity: Activity,
    permission: AppPermission,
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {}
) {
    if (hasPermission(activity, permission.permissionName)) {
        onGranted()
        return
    }
    pendingPermissionCallbacks[permission.requestCode] = onGranted to onDenied
    ActivityCompat.requestPermissions(activity, arrayOf(permission.permissionName), permission.requestCode)
}

/** Hands a permission answer (onRequestPermissionsResult) to the callbacks of its request. */
fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) {
    val callbacks = pendingPermissionCallbacks.remove(requestCode) ?: return
    if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
        callbacks.first()
    } else {
        callbacks.second()
    }
}

/** The query parameters of a link, each name with its first value; empty for a link without. */
fun String.parseQuery(): Map<String, String> {
    val uri = Uri.parse(this)
    if (uri.isOpaque) return emptyMap()
    return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
}
