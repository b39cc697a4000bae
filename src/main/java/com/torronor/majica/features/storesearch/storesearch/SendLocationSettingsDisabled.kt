/*
 * Asks the UI to fix disabled location settings. It subscribes for the GpsSettingsResult reply,
 * sends a LocationSettingsDisabled effect that carries the resolvable exception, and then suspends
 * until the reply arrives.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.StoreSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal suspend fun StoreSearchViewModel.sendLocationSettingsDisabled(
    scope: CoroutineScope,
    settingsError: StoreSearchLocationManager.SettingsCheckError
): Any {
    // Subscribe before sending the effect so the reply cannot be missed.
    val resultDeferred = scope.async(start = CoroutineStart.UNDISPATCHED) {
        awaitGpsSettingsResult()
    }
    effectChannel.send(
        StoreSearchResult.LocationSettingsDisabled(
            (settingsError as StoreSearchLocationManager.SettingsCheckError.LocationSettingsDisabled)
                .resolvableApiException
        )
    )
    return resultDeferred.await()
}
