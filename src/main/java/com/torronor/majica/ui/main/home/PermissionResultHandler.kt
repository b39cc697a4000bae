/*
 * Ignores every permission result, so invoking it does nothing.
 */
package com.torronor.majica.ui.main.home

import com.torronor.majica.extension.AppPermission

internal object PermissionResultHandler : (AppPermission) -> Unit {
    override fun invoke(p1: AppPermission) = Unit
}
