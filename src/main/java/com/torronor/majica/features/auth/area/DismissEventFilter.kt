package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collecting filter in order to know when to trigger our implementation of
 * store data
 */
val Flow<AreaSelectionEvent>.dismissSelection: Flow<AreaSelectionEvent.Dismiss>
    get() = filterIsInstance<AreaSelectionEvent.Dismiss>()
