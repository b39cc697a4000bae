/*
 * Suspends for the first value that permissionResultFlow derives from actionFlow and returns it
 * untyped.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.first

internal suspend fun StoreSearchViewModel.awaitLocationPermissionActionResult(): Any {
    return permissionResultFlow(actionFlow).first()
}
