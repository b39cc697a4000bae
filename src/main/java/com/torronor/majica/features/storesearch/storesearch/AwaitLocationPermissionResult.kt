/*
 * Gets the reply to a location permission request: it starts listening for the answer, sends an
 * Idle effect, and then suspends until the reply arrives.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.StoreSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal suspend fun StoreSearchViewModel.awaitLocationPermissionResult(scope: CoroutineScope): Any {
    // Subscribe before sending the effect so the reply cannot be missed.
    val resultDeferred = scope.async(start = CoroutineStart.UNDISPATCHED) {
        awaitLocationPermissionActionResult()
    }
    // The send may suspend until a receiver takes the effect, but by then the listener is already
    // collecting.
    effectChannel.send(StoreSearchResult.Idle.INSTANCE)
    return resultDeferred.await()
}
