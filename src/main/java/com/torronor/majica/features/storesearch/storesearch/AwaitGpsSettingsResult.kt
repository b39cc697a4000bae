/*
 * Suspends until the view model's action flow emits its first GpsSettingsResult event, skipping
 * every other event, and returns that event.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.StoreSearchEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal suspend fun StoreSearchViewModel.awaitGpsSettingsResult(): StoreSearchEvent.GpsSettingsResult {
    return actionFlow
        .filterIsInstance<StoreSearchEvent.GpsSettingsResult>()
        .first()
}
