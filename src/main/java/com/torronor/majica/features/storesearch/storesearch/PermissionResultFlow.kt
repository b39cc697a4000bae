package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.StoreSearchEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The location permission results among the screen's events. */
internal fun permissionResultFlow(actions: Flow<StoreSearchEvent>): Flow<StoreSearchEvent.StoreSearchPermissionResult> =
    actions.filterIsInstance()
