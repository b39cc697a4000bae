package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Passes on only the events that clear the selection
 */
val Flow<AreaSelectionEvent>.clearSelection: Flow<AreaSelectionEvent.ClearSelection>
    get() = filterIsInstance<AreaSelectionEvent.ClearSelection>()
