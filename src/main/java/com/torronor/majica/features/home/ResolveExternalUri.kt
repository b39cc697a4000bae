/*
 * Forwards the given URI to the fragment's uriHandler for resolution, from inside a coroutine
 * scope.
 */
package com.torronor.majica.features.home

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CoroutineScope.resolveExternalUri(
    fragment: HomeFragment,
    uri: Uri
) {
    fragment.uriHandler.resolve(uri)
}
