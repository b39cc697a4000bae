package com.torronor.majica.extension

import android.content.Context

/**
 * Which permissions the app has asked for before, so a refusal with "don't ask again" can be told
 * from a first request (both show no rationale). Kept in the "permission_asked" preferences.
 */
internal object PermissionAsked {
    private const val PREFS = "permission_asked"

    fun wasAsked(context: Context, permission: AppPermission): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission.permissionName, false)

    fun markAsked(context: Context, permission: AppPermission) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(permission.permissionName, true).apply()
    }
}
